/*
 * Caches a list of classes for each combination of model, data and transcode class, locking the
 * map itself on every put.
 */
package registry;

import androidx.annotation.NonNull;

import collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import key.MultiClassKey;

public final class ListCache {
  public final AtomicReference<
      MultiClassKey> reusableKey = new AtomicReference<>();
  public final ArrayMap<
      MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

  public final void put(@NonNull Class<?> modelClass,
      @NonNull Class<?> dataClass,
      @NonNull Class<?> transcodeClass,
      @NonNull List<Class<?>> dataClasses) {
    // A fresh key object is built for each put rather than using reusableKey.
    synchronized (cache) {
      cache.put(new MultiClassKey(modelClass, dataClass, transcodeClass), dataClasses);
    }
  }
}
