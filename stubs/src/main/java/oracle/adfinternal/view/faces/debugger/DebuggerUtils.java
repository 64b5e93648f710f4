package oracle.adfinternal.view.faces.debugger;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.el.ELContext;
import javax.el.ELManager;
import javax.el.ELProcessor;

/**
 * Stand-in for the debugged framework's debugger support: it holds the current page's data and
 * the EL root objects, and evaluates EL with the served EL implementation.
 */
public final class DebuggerUtils {
  private DebuggerUtils() {
  }

  /** Starts a new page: its EL root objects, no components yet. */
  public static synchronized void reset(Map<String, Object> beans) {
    _el = new ELProcessor();
    _beans = new LinkedHashMap<String, Object>(beans);
    for (Map.Entry<String, Object> bean : beans.entrySet()) {
      _el.defineBean(bean.getKey(), bean.getValue());
    }
    _viewRoot = null;
    _regions = Collections.emptyList();
  }

  public static synchronized void setPage(ComponentData viewRoot, List<RegionData> regions) {
    _viewRoot = viewRoot;
    _regions = regions;
  }

  public static synchronized ComponentData getViewRoot() {
    return _viewRoot;
  }

  public static synchronized List<RegionData> getRegions() {
    return _regions;
  }

  /** The value of an EL expression or mixed text; the thrown exception when it fails. */
  public static synchronized Object evaluate(String clientId, String expr) {
    try {
      ELContext context = _el.getELManager().getELContext();
      return ELManager.getExpressionFactory().createValueExpression(context, expr, Object.class)
        .getValue(context);
    } catch (RuntimeException e) {
      return e;
    }
  }

  public static synchronized List<String> getRootObjectNames() {
    return new ArrayList<String>(_beans.keySet());
  }

  /** A map's keys or a bean's readable properties. */
  public static synchronized List<String> peekIntoChildren(String clientId, String expr) {
    Object value = evaluate(clientId, expr);
    List<String> ret = new ArrayList<String>();
    if (value instanceof Map) {
      for (Object key : ((Map<?, ?>) value).keySet()) {
        ret.add(String.valueOf(key));
      }
    } else if (value != null) {
      try {
        BeanInfo info = Introspector.getBeanInfo(value.getClass());
        for (PropertyDescriptor p : info.getPropertyDescriptors()) {
          if (p.getReadMethod() != null && !"class".equals(p.getName())) {
            ret.add(p.getName());
          }
        }
      } catch (Exception e) {
        // no properties to offer
      }
    }
    return ret;
  }

  private static ELProcessor _el = new ELProcessor();
  private static Map<String, Object> _beans = Collections.emptyMap();
  private static ComponentData _viewRoot;
  private static List<RegionData> _regions = Collections.emptyList();
}
