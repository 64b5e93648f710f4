package oracle.adfdt.debug.structure;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ADF debugger's registry of structure content providers. */
public final class StructureContentManager {
  private StructureContentManager() {
  }

  public static StructureContentManager getInstance() {
    return _INSTANCE;
  }

  public void registerContentProvider(DefaultStructureContentProvider provider) {
    _providers.add(provider);
  }

  public List<DefaultStructureContentProvider> getContentProviders() {
    return _providers;
  }

  private static final StructureContentManager _INSTANCE = new StructureContentManager();
  private final List<DefaultStructureContentProvider> _providers =
    new ArrayList<DefaultStructureContentProvider>();
}
