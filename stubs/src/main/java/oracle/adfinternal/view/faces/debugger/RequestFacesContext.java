package oracle.adfinternal.view.faces.debugger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.faces.application.Application;
import javax.faces.application.ApplicationWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

/** Stand-in for the debugged program's faces request: a thread whose current FacesContext evaluates with DebuggerUtils' EL. */
public final class RequestFacesContext extends FacesContextWrapper {
  private RequestFacesContext() {
    super(null);
  }

  /** Starts the request thread, the one on which the debugger's evaluations run. */
  public static ExecutorService startRequestThread() {
    ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
      Thread t = new Thread(r, "debuggee-request");
      t.setDaemon(true);
      return t;
    });
    thread.execute(() -> setCurrentInstance(new RequestFacesContext()));
    return thread;
  }

  @Override
  public Application getApplication() {
    return _application;
  }

  private final Application _application = new ApplicationWrapper(null) {
    @Override
    @SuppressWarnings("unchecked")
    public <T> T evaluateExpressionGet(FacesContext context, String expression,
                                       Class<? extends T> expectedType) {
      return (T) DebuggerUtils.evaluate(null, expression);
    }
  };
}
