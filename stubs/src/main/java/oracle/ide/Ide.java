package oracle.ide;

import oracle.ide.controller.Menubar;

/** Stand-in for the IDE's global state: its menubar and current context. */
public final class Ide {
  private Ide() {
  }

  public static Menubar getMenubar() {
    return _MENUBAR;
  }

  public static Context getContext() {
    return _context;
  }

  public static void setContext(Context context) {
    _context = context;
  }

  private static final Menubar _MENUBAR = new Menubar();
  private static Context _context;
}
