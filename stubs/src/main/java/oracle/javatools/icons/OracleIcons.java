package oracle.javatools.icons;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/** Stand-in for the IDE's icon set: every name gives a blank 16x16 placeholder. */
public final class OracleIcons {
  private OracleIcons() {
  }

  public static Icon getIcon(String name) {
    return _BLANK;
  }

  private static final Icon _BLANK =
    new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
}
