package oracle.adfdt.debug.data;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ADF debugger's registry of data content providers. */
public final class DataContentManager {
  private DataContentManager() {
  }

  public static DataContentManager getInstance() {
    return _INSTANCE;
  }

  public void registerContentProvider(DefaultDataContentProvider provider) {
    _providers.add(provider);
  }

  public List<DefaultDataContentProvider> getContentProviders() {
    return _providers;
  }

  private static final DataContentManager _INSTANCE = new DataContentManager();
  private final List<DefaultDataContentProvider> _providers = new ArrayList<DefaultDataContentProvider>();
}
