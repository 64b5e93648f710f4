package oracle.ide.util;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

/** Stand-in for the IDE's image loading helpers. */
public final class GraphicsUtils {
  private GraphicsUtils() {
  }

  public static Image loadFromResource(String path, Class<?> c) {
    URL url = c.getResource(path);
    return url != null ? new ImageIcon(url).getImage() : null;
  }

  public static ImageIcon createImageIcon(Image image) {
    return new ImageIcon(image);
  }
}
