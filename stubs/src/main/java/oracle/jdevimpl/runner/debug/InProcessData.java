package oracle.jdevimpl.runner.debug;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import oracle.ide.runner.DebuggeeData;

/** Stand-in for the debugger's view of one value: the debugged program is this JVM, so it is read by reflection. */
public class InProcessData implements DebuggeeData {
  public InProcessData(String label, Object value, Class<?> declaredType) {
    _label = label;
    _value = value;
    _declaredType = declaredType;
  }

  public Object getValue() {
    return _value;
  }

  public String getShortLabel() {
    return _label;
  }

  public String getLongLabel() {
    return String.valueOf(_value);
  }

  public String getActualType() {
    return (_value != null ? _value.getClass() : _declaredType).getName();
  }

  public List<? extends DebuggeeData> getDeclaredFields() {
    List<InProcessData> ret = new ArrayList<InProcessData>();
    for (Class<?> c = _value != null ? _value.getClass() : null; c != null; c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        if (!Modifier.isStatic(f.getModifiers())) {
          try {
            f.setAccessible(true);
            ret.add(new InProcessData(f.getName(), f.get(_value), f.getType()));
          } catch (RuntimeException | IllegalAccessException e) {
            // a field this program may not read is left out
          }
        }
      }
    }
    return ret;
  }

  public List<? extends DebuggeeData> getChildren() {
    Object v = _value;
    if (v == null || v instanceof String || v instanceof Number || v instanceof Boolean ||
        v instanceof Character || v instanceof Enum) {
      return null;
    }
    List<InProcessData> ret = new ArrayList<InProcessData>();
    if (v.getClass().isArray()) {
      for (int i = 0; i < Array.getLength(v); i++) {
        ret.add(new InProcessData("[" + i + "]", Array.get(v, i), v.getClass().getComponentType()));
      }
    } else if (v instanceof Collection) {
      for (Object o : (Collection<?>) v) {
        ret.add(new InProcessData("[" + ret.size() + "]", o, Object.class));
      }
    } else if (v instanceof Map) {
      for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
        ret.add(new InProcessData(String.valueOf(e.getKey()), e.getValue(), Object.class));
      }
    } else {
      return getDeclaredFields();
    }
    return ret;
  }

  private final String _label;
  private final Object _value;
  private final Class<?> _declaredType;
}
