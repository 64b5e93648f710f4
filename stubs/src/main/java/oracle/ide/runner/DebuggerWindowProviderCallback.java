package oracle.ide.runner;

/** Stand-in for the handle the IDE debugger gives a registered window provider. */
public interface DebuggerWindowProviderCallback {
}
