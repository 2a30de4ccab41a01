package app.di2

import com.google.android.gms.internal.measurement.zzoy

object EmptyListProvider : u5.C_2 {

    override fun zza(): Any {
        // the static list is read first, which loads its holder class
        @Suppress("UNUSED_VARIABLE")
        val list = u5.S_2.a
        // The static read above must stay before this call.
        return zzoy.zzaw()
    }
}
