package oracle.adfdt.debug.structure;

/** Stand-in for the ADF debugger's structure window controls handed to content providers. */
public class StructureContentControls {
}
