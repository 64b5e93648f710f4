package oracle.bali.xml.gui.swing.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/** Stand-in for the IDE's form layout helper: added components form label/field rows. */
public final class UIUtils {
  private UIUtils() {
  }

  public static Container createLabelFieldContainer() {
    return new JPanel(new GridBagLayout()) {
      @Override
      protected void addImpl(Component comp, Object constraints, int index) {
        int n = getComponentCount();
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = n % 2;
        c.gridy = n / 2;
        c.weightx = c.gridx;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(0, 0, 0, 6 - 6 * c.gridx);
        super.addImpl(comp, c, index);
      }
    };
  }
}
