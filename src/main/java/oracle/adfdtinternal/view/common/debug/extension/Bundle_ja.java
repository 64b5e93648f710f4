/*
 * Supplies Japanese text for the extension's keys through the ListResourceBundle contract:
 * getContents hands back the static key/value table, and the string constants name the keys
 * callers look up.
 */
package oracle.adfdtinternal.view.common.debug.extension;

import java.util.ListResourceBundle;

/** Japanese bundle. */
public class Bundle_ja extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys here must match the constant values below exactly, since any key spelled differently is
   * not found in this table.
   */
  static final Object[][] contents = {
    { "EXTENSION_NAME", "ADFビュー・デバッグ・デザインタイム" },
    { "EXTENSION_OWNER", "Jane Doe <jane.doe@mail.example>" },

    { "VIEW_EL_WINDOW_ACTION", "ELエバリュエータ" },
    { "INCLUDE_PAGE_TEMPLATE_CONTENT", "ページ・テンプレート・コンテンツを含める"}
  };

  public static final String EXTENSION_NAME = "EXTENSION_NAME";
  public static final String EXTENSION_OWNER = "EXTENSION_OWNER";

  public static final String VIEW_EL_WINDOW_ACTION = "VIEW_EL_WINDOW_ACTION";
  public static final String INCLUDE_PAGE_TEMPLATE_CONTENT = "INCLUDE_PAGE_TEMPLATE_CONTENT";
}
