/*
 * Maps each combination of data, resource and transcode class to a LoadPath. A null path is stored
 * as emptyPath, so a map lookup returns null only for combinations never put.
 */
package registry;

import collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import key.MultiClassKey;
import load.DecodePath;
import load.LoadPath;
import transcode.UnitTranscoder;

/** Caches load paths by their classes; a missing path is stored as {@link #emptyPath}. */
public final class LoadPathCache {
  /**
   * A placeholder with Object classes throughout, one decode path with no decoders, and a unit
   * transcoder.
   */
  public static final LoadPath<?, ?, ?> emptyPath = new LoadPath<>(Object.class,
      Object.class, Object.class, Collections.singletonList(new DecodePath<>(Object.class,
      Object.class, Object.class, Collections.emptyList(), new UnitTranscoder<>(),
      null)), null);

  public final ArrayMap<
      MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
  public final AtomicReference<
      MultiClassKey> reusableKey = new AtomicReference<>();

  public final void put(Class<?> dataClass, Class<?> resourceClass,
      Class<?> transcodeClass, LoadPath<?, ?, ?> path) {
    // Puts synchronize on the cache map itself, so readers need the same lock.
    synchronized (cache) {
      cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), path == null ? emptyPath : path);
    }
  }
}
