package oracle.ide.controller;

import oracle.ide.Context;

/** Stand-in for the IDE's action controller. */
public interface Controller {
  boolean update(IdeAction action, Context context);

  boolean handleEvent(IdeAction action, Context context);
}
