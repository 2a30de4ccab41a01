/*
 * Groups converter entries under string keys in a map, with a separate list recording each key's
 * first-use order so searches walk keys in that order. getEntries creates a key's list on demand
 * and returns the live list for callers to add to. findConverters scans every list for entries
 * that accept the input class and produce something assignable to the output class. Both methods
 * synchronize on the instance.
 */
package registry;

import androidx.annotation.NonNull;

import codec.ConverterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A registry that groups entries by key and keeps the keys in the order they were first used.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class EntryRegistry {
  public final ArrayList keys = new ArrayList<>();
  public final HashMap entriesByKey = new HashMap<>();

  /** An entry mapping an input class to an output class. */
  public static final class Converter<T, R> {
    @NonNull public final Class<T> inputClass;
    @NonNull public final Class<R> outputClass;
    public final ConverterFactory<T, R> factory;

    public Converter(
        @NonNull Class<T> inputClass,
        @NonNull Class<R> outputClass,
        ConverterFactory<T, R> factory) {
      this.inputClass = inputClass;
      this.outputClass = outputClass;
      this.factory = factory;
    }
  }

  /** Gets or creates a list of registered entries. */
  @NonNull
  public final synchronized List<Converter<?, ?>> getEntries(
      @NonNull String key) {
    // This linear scan keeps each key in keys only once, however often it is requested.
    if (!keys.contains(key)) {
      keys.add(key);
    }
    // The same list object is returned on every call for a key, so entries the caller adds show up
    // in later searches.
    List<Converter<?, ?>> entries = (List<Converter<?, ?>>) entriesByKey.get(key);
    if (entries == null) {
      entries = new ArrayList<>();
      entriesByKey.put(key, entries);
    }
    return entries;
  }

  @NonNull
  public final synchronized ArrayList findConverters(
      @NonNull Class inputClass,
      @NonNull Class outputClass) {
    ArrayList result = new ArrayList<>();
    for (String key : (ArrayList<String>) keys) {
      List<Converter<?, ?>> entries = (List<Converter<?, ?>>) entriesByKey.get(key);
      if (entries == null) {
        continue;
      }

      for (Converter<?, ?> entry : entries) {
        // An entry matches when it takes the query input class or a supertype and yields the
        // output class or a subtype; an Object to String entry matches a query of Integer and
        // CharSequence.
        if (entry.inputClass.isAssignableFrom(inputClass)
            && outputClass.isAssignableFrom(entry.outputClass)) {
          // Only output classes are collected, each once, in the order first found.
          if (!result.contains(entry.outputClass)) {
            result.add(entry.outputClass);
          }
        }
      }
    }
    return result;
  }
}
