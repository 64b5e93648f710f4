/*
 * Wraps debuggee data as an element, taking labels and child elements from it, and a given label
 * overrides the short one.
 */
package oracle.adfdt.debug.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.DefaultElement;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggeeData;

/** Stand-in for the ADF debugger's Element over a debuggee value. */
public class DebuggeeDataDecorator extends DefaultElement {
  public DebuggeeDataDecorator(DebuggeeData data) {
    this(null, data);
  }

  public DebuggeeDataDecorator(String label, DebuggeeData data) {
    _label = label;
    _data = data;
  }

  public DebuggeeData asDebuggeeData() {
    return _data;
  }

  public String getShortLabel() {
    return _label != null || _data == null ? _label : _data.getShortLabel();
  }

  @Override
  public String getLongLabel() {
    return _data != null ? _data.getLongLabel() : null;
  }

  @Override
  public boolean mayHaveChildren() {
    List<? extends DebuggeeData> children = _data != null ? _data.getChildren() : null;
    return children != null && !children.isEmpty();
  }

  @Override
  public Iterator getChildren() {
    List<Element> ret = new ArrayList<Element>();
    if (mayHaveChildren()) {
      for (DebuggeeData child : _data.getChildren()) {
        ret.add(new DebuggeeDataDecorator(child));
      }
    }
    return ret.iterator();
  }

  private final String _label;
  private final DebuggeeData _data;
}
