package oracle.adfdtinternal.view.common.debug.extension;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/** Resource bundle with English labels for the ADF view debugging extension. */
public class Bundle extends ListResourceBundle
{
  // returns a localized resource bundle
  public static final ResourceBundle getBundle()
  {
    if (instance == null)
    {
      instance = ResourceBundle.getBundle("oracle.adfdtinternal.view.common.debug.extension.Bundle");
    }

    return instance;
  }

  // returns a string
  public static String get(final String key)
  {
    return getBundle().getString(key);
  }

  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
    { "EXTENSION_NAME", "ADF View Debugging Design Time" },
    { "EXTENSION_OWNER", "Jane Doe <jane.doe@mail.example>" },

    { "VIEW_EL_WINDOW_ACTION", "EL Evaluator" },
    { "INCLUDE_PAGE_TEMPLATE_CONTENT", "Include Page Template Content"}
  };

  // cache of the current bundle instance
  private static ResourceBundle instance = null;

  public static final String EXTENSION_NAME = "EXTENSION_NAME";
  public static final String EXTENSION_OWNER = "EXTENSION_OWNER";

  public static final String VIEW_EL_WINDOW_ACTION = "VIEW_EL_WINDOW_ACTION";
  public static final String INCLUDE_PAGE_TEMPLATE_CONTENT = "INCLUDE_PAGE_TEMPLATE_CONTENT";
}
