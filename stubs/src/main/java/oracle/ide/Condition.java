package oracle.ide;

/** Stand-in for the IDE's context condition. */
public interface Condition {
  boolean evaluate(Context context);
}
