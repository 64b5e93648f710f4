package oracle.adfdt.view.common.debug;

/**
 * Miscellaneous constants used by the ADF View debugger.
 */
public interface ViewDebugConstants {
  /**
   * Condition key string. Its value is the same as its constant name.
   */
  public static final String CONDITION_ADF_FACES_PRESENT = "ADF_FACES_PRESENT"; //$NON-NLS-1$
}
