package app.download2

import com.google.android.gms.internal.measurement.zzow
import measurementsupport.ValueSource

object DefaultSongsSupplier : ValueSource {
    /**
     * Returns zzow.zzad() unchanged; the declared type allows null.
     */
    override fun supply(): Any? = zzow.zzad()
}
