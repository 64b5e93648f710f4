package oracle.javatools.controls.completionfield;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.text.BadLocationException;

/** Stand-in for the IDE's completion popup of a text field. */
public class CompletionPopupHandler {
  CompletionPopupHandler(CompletionTextField field) {
    _field = field;
    _popup.setFocusable(false);
    _list.setFocusable(false);
    _popup.add(new JScrollPane(_list));
    _list.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        complete();
      }
    });
  }

  public void registerInsightProvider(FieldInsightProvider provider) {
    _provider = provider;
    _list.setCellRenderer(provider.getCellRenderer());
  }

  public void setWidthOfField(boolean widthOfField) {
    _widthOfField = widthOfField;
  }

  public boolean isInsightVisible() {
    return _popup.isVisible();
  }

  void keyProcessed(KeyEvent e) {
    if (_provider == null) {
      return;
    }
    if (e.getID() == KeyEvent.KEY_TYPED) {
      if (isInsightVisible() || _provider.isAutoPopupChar(e.getKeyChar())) {
        showInsight();
      }
    } else if (e.getID() == KeyEvent.KEY_PRESSED) {
      int key = e.getKeyCode();
      if (key == KeyEvent.VK_SPACE && e.isControlDown()) {
        showInsight();
      } else if (isInsightVisible()) {
        if (key == KeyEvent.VK_ENTER) {
          complete();
        } else if (key == KeyEvent.VK_ESCAPE) {
          _popup.setVisible(false);
        } else if (key == KeyEvent.VK_UP || key == KeyEvent.VK_DOWN) {
          int i = _list.getSelectedIndex() + (key == KeyEvent.VK_UP ? -1 : 1);
          _list.setSelectedIndex(Math.max(0, Math.min(i, _list.getModel().getSize() - 1)));
        } else if (key == KeyEvent.VK_BACK_SPACE || key == KeyEvent.VK_DELETE) {
          showInsight();
        }
      }
    }
  }

  /** Asks the provider at the caret and shows its items, or hides the popup when there are none. */
  private void showInsight() {
    int pos = _field.getCaretPosition();
    Object[] items = _provider.handlesInsight(_field.getDocument(), pos) ?
      _provider.getInsightData(_field.getDocument(), pos) : null;
    if (items == null || items.length == 0) {
      _popup.setVisible(false);
      return;
    }
    _list.setListData(items);
    _list.setSelectedIndex(0);
    _list.setVisibleRowCount(Math.min(items.length, 8));
    try {
      Rectangle r = _field.modelToView2D(pos).getBounds();
      _popup.pack();
      if (_widthOfField) {
        _popup.setPopupSize(_field.getWidth(), _popup.getPreferredSize().height);
      }
      _popup.show(_field, _widthOfField ? 0 : r.x, r.y + r.height);
    } catch (BadLocationException e) {
      _popup.setVisible(false);
    }
  }

  private void complete() {
    Object item = _list.getSelectedValue();
    _popup.setVisible(false);
    if (item != null) {
      _provider.completeInsight(_field.getDocument(), _field.getCaretPosition(), item);
    }
  }

  private final CompletionTextField _field;
  private final JPopupMenu _popup = new JPopupMenu();
  private final JList<Object> _list = new JList<Object>();
  private FieldInsightProvider _provider;
  private boolean _widthOfField = true;
}
