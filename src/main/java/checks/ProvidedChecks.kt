package checks

import dagger.internal.Preconditions

/** Checks on what a provider method returns (dagger's Preconditions). */
object ProvidedChecks {
    /** The provided [instance], checked as dagger checks what a @Provides method returns. */
    @JvmStatic
    fun <T : Any> checkProvided(instance: T): T = Preconditions.checkNotNullFromProvides(instance)
}
