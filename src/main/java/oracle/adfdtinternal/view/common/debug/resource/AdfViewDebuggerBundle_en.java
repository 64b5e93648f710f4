package oracle.adfdtinternal.view.common.debug.resource;

/** En bundle. */
public class AdfViewDebuggerBundle_en extends AdfViewDebuggerBundle
{
}
