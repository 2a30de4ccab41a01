package app.di2

import app.di.Factory
import app.support.PreconditionChecks

class FirebaseAppFactory : Factory<W7.f_2> {

    override fun get(): W7.f_2 {
        // The "firebase" lookup result goes through the not-null provides check before return.
        return PreconditionChecks.checkProvidesReturnNotNull(K6.f_2.e().c(W7.k_2::class.java).c("firebase"))
    }
}
