/*
 * Holds the English labels for the EL evaluator window and offers static lookups over a lazily
 * loaded, cached ResourceBundle. get and res look a key up in that bundle, and format then fills
 * MessageFormat placeholders in the looked-up pattern. The bundle is resolved by its base name, so
 * the JVM's default locale decides whether a locale subclass such as the _ja one answers instead.
 */
package oracle.adfdtinternal.view.common.debug.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/** Resource bundle with English labels for the ADF/J debugging extension. */
public class AdfViewDebuggerBundle extends ListResourceBundle
{
  // returns a localized resource bundle
  public static final ResourceBundle getBundle()
  {
    // Loaded on the first call; later calls return the cached bundle even if the default locale
    // has changed since.
    if (instance == null)
    {
      instance = ResourceBundle.getBundle("oracle.adfdtinternal.view.common.debug.resource.AdfViewDebuggerBundle");
    }

    return instance;
  }

  // returns a string
  public static String get(final String key)
  {
    // An unknown key makes getString throw MissingResourceException rather than return null.
    return getBundle().getString(key);
  }

  // same as get
  public static String res(final String key)
  {
    return get(key);
  }

  public static String format(final String key, final Object... arguments)
  {
    return MessageFormat.format(get(key), arguments);
  }

  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
    { "EL_WINDOW_TITLE", "EL Evaluator" },
    { "EL_CONTEXT", "&Context:" },
    { "EL_EXPRESSION", "&Expression:" },
    { "EL_EVALUATE", "Evaluate" },
    { "EL_TABLE_EXPRESSION", "Expression" },
    { "EL_TABLE_VALUE", "Value" },
    { "EL_TABLE_TYPE", "Type" },
  };

  // cache of the current bundle instance
  private static ResourceBundle instance = null;

  public static final String EL_WINDOW_TITLE = "EL_WINDOW_TITLE";
  public static final String EL_CONTEXT = "EL_CONTEXT";
  public static final String EL_EXPRESSION = "EL_EXPRESSION";
  public static final String EL_EVALUATE = "EL_EVALUATE";
  public static final String EL_TABLE_EXPRESSION = "EL_TABLE_EXPRESSION";
  public static final String EL_TABLE_VALUE = "EL_TABLE_VALUE";
  public static final String EL_TABLE_TYPE = "EL_TABLE_TYPE";
}
