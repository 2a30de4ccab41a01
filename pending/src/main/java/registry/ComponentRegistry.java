/*
 * Holds a public raw list with no locking of its own, alongside an Entry type pairing a data class
 * with its encoder; callers fill the list themselves.
 */
package registry;

import androidx.annotation.NonNull;

import codec.Encoder;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public final class ComponentRegistry {

    public final ArrayList entries = new ArrayList();

    /** A pair of [dataClass] and [encoder]. */
    public static final class Entry<T> {
        @NonNull public final Class<T> dataClass;
        @NonNull public final Encoder<T> encoder;

        public Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
