package app.download2

import com.google.android.gms.internal.measurement.zzow

object DefaultSongsSupplier {
    /**
     * Returns zzow.zzad() unchanged; the declared type allows null.
     */
    fun supply(): Any? = zzow.zzad()
}
