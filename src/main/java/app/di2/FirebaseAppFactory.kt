package app.di2

import app.di.Factory
import dagger.internal.Preconditions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseAppFactory : Factory<FirebaseRemoteConfig> {

    override fun get(): FirebaseRemoteConfig {
        // The default ("firebase") namespace instance goes through the not-null provides check before return.
        return Preconditions.checkNotNullFromProvides(FirebaseRemoteConfig.getInstance())
    }
}
