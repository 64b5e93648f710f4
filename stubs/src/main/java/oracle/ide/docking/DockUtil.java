package oracle.ide.docking;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/** Stand-in for the IDE's docking: each window gets a frame of its own. */
public final class DockUtil {
  private DockUtil() {
  }

  public static void showDockableWindow(DockableWindow window) {
    JFrame frame = _FRAMES.get(window);
    if (frame == null) {
      frame = new JFrame(window.getTitleName());
      frame.getContentPane().add(window.getGUI());
      frame.setBounds(40 * _FRAMES.size(), 130 + 200 * _FRAMES.size(), 640, 360);
      _FRAMES.put(window, frame);
    }
    frame.setVisible(true);
    window.dockableShown(new DockableEvent(window));
  }

  private static final Map<DockableWindow, JFrame> _FRAMES = new HashMap<DockableWindow, JFrame>();
}
