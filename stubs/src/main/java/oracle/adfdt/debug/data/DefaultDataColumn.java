package oracle.adfdt.debug.data;

/** Stand-in for the ADF debugger's base data column. */
public abstract class DefaultDataColumn implements DataColumn {
}
