package oracle.adfdtinternal.view.common.debug.extension;

/** English language bundle. */
public class Bundle_en extends Bundle {}
