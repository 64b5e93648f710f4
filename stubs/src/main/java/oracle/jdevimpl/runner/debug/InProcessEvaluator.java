package oracle.jdevimpl.runner.debug;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

import oracle.ide.runner.DebuggeeData;
import oracle.ide.runner.DebuggerEvaluator;

/**
 * Stand-in for the debugger's evaluator: the debugged program is this JVM. It runs the Java call
 * expressions it is given (a static call, then ".m(args)" chains; arguments are string literals,
 * null, class literals or nested calls) on the debugged program's request thread.
 */
public class InProcessEvaluator implements DebuggerEvaluator {
  public InProcessEvaluator(Executor requestThread) {
    _requestThread = requestThread;
  }

  public DebuggeeData evaluate(final String expression, DebuggeeData thisObject) {
    FutureTask<Object> task = new FutureTask<Object>(() -> new Parser(expression).expression());
    _requestThread.execute(task);
    try {
      Object value = task.get();
      return value != null ? new InProcessData(expression, value, Object.class) : null;
    } catch (Exception e) {
      return null;
    }
  }

  public boolean hasExpired() {
    return _expired;
  }

  public void expire() {
    _expired = true;
  }

  private static final class Parser {
    Parser(String text) {
      _text = text;
    }

    Object expression() throws Exception {
      Object value = _primary();
      while (_peek() == '.') {
        _pos++;
        String name = _identifier();
        value = _call(value.getClass(), value, name, _arguments());
      }
      return value;
    }

    private Object _primary() throws Exception {
      char c = _peek();
      if (c == '"') {
        return _string();
      }
      String name = _identifier();
      if (name.equals("null")) {
        return null;
      }
      while (_peek() == '.') {
        _pos++;
        String next = _identifier();
        if (next.equals("class")) {
          return _class(name);
        }
        if (_peek() == '(') {
          return _call(_class(name), null, next, _arguments());
        }
        name = name + "." + next;
      }
      throw new IllegalArgumentException("Unexpected text at " + _pos + ": " + _text);
    }

    private Class<?> _class(String name) throws ClassNotFoundException {
      return Class.forName(name.indexOf('.') < 0 ? "java.lang." + name : name);
    }

    private List<Object> _arguments() throws Exception {
      List<Object> args = new ArrayList<Object>();
      _expect('(');
      if (_peek() != ')') {
        args.add(expression());
        while (_peek() == ',') {
          _pos++;
          args.add(expression());
        }
      }
      _expect(')');
      return args;
    }

    private Object _call(Class<?> type, Object target, String name, List<Object> args) throws Exception {
      for (Class<?> c = type; c != null; c = c.getSuperclass()) {
        for (Method m : c.getDeclaredMethods()) {
          if (m.getName().equals(name) && m.getParameterCount() == args.size() &&
              (target != null || Modifier.isStatic(m.getModifiers()))) {
            m.setAccessible(true);
            return m.invoke(target, args.toArray());
          }
        }
      }
      throw new NoSuchMethodException(type.getName() + "." + name);
    }

    private String _string() {
      StringBuilder sb = new StringBuilder();
      _pos++;
      for (char c = _text.charAt(_pos++); c != '"'; c = _text.charAt(_pos++)) {
        sb.append(c == '\\' ? _text.charAt(_pos++) : c);
      }
      return sb.toString();
    }

    private String _identifier() {
      _peek();
      int start = _pos;
      while (_pos < _text.length() && Character.isJavaIdentifierPart(_text.charAt(_pos))) {
        _pos++;
      }
      if (start == _pos) {
        throw new IllegalArgumentException("Identifier expected at " + _pos + ": " + _text);
      }
      return _text.substring(start, _pos);
    }

    private void _expect(char c) {
      if (_peek() != c) {
        throw new IllegalArgumentException("'" + c + "' expected at " + _pos + ": " + _text);
      }
      _pos++;
    }

    private char _peek() {
      while (_pos < _text.length() && Character.isWhitespace(_text.charAt(_pos))) {
        _pos++;
      }
      return _pos < _text.length() ? _text.charAt(_pos) : 0;
    }

    private final String _text;
    private int _pos;
  }

  private final Executor _requestThread;
  private volatile boolean _expired;
}
