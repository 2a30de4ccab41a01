/*
 * Keeps decoder entries in a public list and, under the instance lock, returns the decoder of the
 * first entry whose type is the given class or a supertype of it.
 */
package registry;

import androidx.annotation.NonNull;

import codec.Decoder;

import java.util.ArrayList;

/** A registry of decoders, each registered for the type it handles. */
@SuppressWarnings("rawtypes")
public final class DecoderRegistry {
  public final ArrayList entries = new ArrayList();

  public static final class Entry<T> {
    public final Class<T> type;
    public final Decoder<T> decoder;

    public Entry(@NonNull Class<T> type, @NonNull Decoder<T> decoder) {
      this.type = type;
      this.decoder = decoder;
    }
  }

  @SuppressWarnings("unchecked")
  public final synchronized <Z> Decoder<Z> findDecoder(@NonNull Class<Z> dataClass) {
    // Registration order decides ties: for a String query, an Object entry added before a String
    // entry wins; null comes back when nothing matches.
    for (int i = 0, size = entries.size(); i < size; i++) {
      Entry<?> entry = (Entry<?>) entries.get(i);
      if (entry.type.isAssignableFrom(dataClass)) {
        return (Decoder<Z>) entry.decoder;
      }
    }

    return null;
  }
}
