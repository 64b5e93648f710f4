package oracle.javatools.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the IDE's map helpers. */
public final class Maps {
  private Maps() {
  }

  /** A map that keeps at most the given number of most recently used entries. */
  public static class CacheMap<K, V> extends LinkedHashMap<K, V> {
    public CacheMap(int maxSize) {
      super(16, 0.75f, true);
      _maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
      return size() > _maxSize;
    }

    private final int _maxSize;
  }
}
