package oracle.javatools.editor.insight;

import javax.swing.DefaultListCellRenderer;

/** Stand-in for the IDE editor's completion list renderer. */
public class ListDataItemCellRenderer extends DefaultListCellRenderer {
}
