package security

import android.content.Context
import com.google.android.gms.security.ProviderInstaller

/** Brings the device's security provider (TLS) up to date through Google Play services. */
object SecurityProviderInstaller {
    /** Throws Play services' repairable / not-available exceptions as ProviderInstaller.installIfNeeded does. */
    fun install(context: Context) = ProviderInstaller.installIfNeeded(context)
}
