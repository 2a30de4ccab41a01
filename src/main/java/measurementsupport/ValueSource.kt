package measurementsupport

/** A source of one value on demand (DefaultSongsSupplier supplies the measurement library's default). */
interface ValueSource {
    fun supply(): Any?
}
