package oracle.javatools.controls.completionfield;

import javax.swing.ListCellRenderer;
import javax.swing.text.Document;

/** Stand-in for the IDE's completion source of a text field. */
public interface FieldInsightProvider {
  ListCellRenderer getCellRenderer();

  boolean handlesInsight(Document doc, int pos);

  Object[] getInsightData(Document doc, int pos);

  void completeInsight(Document doc, int pos, Object insightObject);

  boolean isAutoPopupChar(char c);
}
