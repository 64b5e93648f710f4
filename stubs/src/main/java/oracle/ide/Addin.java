package oracle.ide;

/** Stand-in for the IDE's extension entry point. */
public interface Addin {
  void initialize();
}
