package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

/** Stand-in for the IDE's mnemonic helpers: "&" marks the mnemonic character. */
public final class StringUtils {
  private StringUtils() {
  }

  public static String stripMnemonic(String text) {
    int i = text.indexOf('&');
    return i < 0 ? text : text.substring(0, i) + text.substring(i + 1);
  }

  public static int getMnemonicKeyCode(String text) {
    int i = text.indexOf('&');
    return i < 0 || i + 1 >= text.length() ? 0 :
      KeyEvent.getExtendedKeyCodeForChar(text.charAt(i + 1));
  }
}
