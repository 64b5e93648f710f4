/*
 * Japanese counterpart of the EL evaluator labels, picked by ResourceBundle lookup when the locale
 * is Japanese. It extends ListResourceBundle directly and has no lookup helpers of its own, so
 * callers reach it through the base bundle's getBundle.
 */
package oracle.adfdtinternal.view.common.debug.resource;

import java.util.ListResourceBundle;

/** Japanese labels for the ADF/J debugging extension. */
public class AdfViewDebuggerBundle_ja extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Carries the same seven keys as the English table, so every label the window asks for resolves
   * here.
   */
  static final Object[][] contents = {
    { "EL_WINDOW_TITLE", "ELエバリュエータ" },
    { "EL_CONTEXT", "コンテキスト(&C):" },
    { "EL_EXPRESSION", "式(&E):" },
    { "EL_EVALUATE", "評価" },
    { "EL_TABLE_EXPRESSION", "式" },
    { "EL_TABLE_VALUE", "値" },
    { "EL_TABLE_TYPE", "タイプ" },
  };

  public static final String EL_WINDOW_TITLE = "EL_WINDOW_TITLE";
  public static final String EL_CONTEXT = "EL_CONTEXT";
  public static final String EL_EXPRESSION = "EL_EXPRESSION";
  public static final String EL_EVALUATE = "EL_EVALUATE";
  public static final String EL_TABLE_EXPRESSION = "EL_TABLE_EXPRESSION";
  public static final String EL_TABLE_VALUE = "EL_TABLE_VALUE";
  public static final String EL_TABLE_TYPE = "EL_TABLE_TYPE";
}
