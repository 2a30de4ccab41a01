package enumentries

/**
 * A read-only list of [E] enum entries.
 */
public sealed interface EnumEntries<E : Enum<E>> : List<E>
