package app.download2

import com.google.android.gms.internal.measurement.zzoy
import measurementsupport.ValueSource

object DefaultSongsSupplier : ValueSource {
    /**
     * Returns zzoy.zzad() unchanged; the declared type allows null.
     */
    override fun supply(): Any? = zzoy.zzad()
}
