package app.support

import dagger.android.AndroidInjector

/**
 * Dagger's null checks as the app's injectors call them. (The measurement-library flag supplier
 * that was merged into this object, zzoy.zzK() behind a ComponentProvider.zza(), is Firebase
 * Analytics internals with no public API and no caller in the app; it is left out, as is its
 * unused CacheHolder registry.)
 */
public object PreconditionChecks {

    @JvmStatic
    fun checkComponentNotNull(provider: AndroidInjector<*>?, errorMessageTemplate: String, clazz: Class<*>) {
        // The template is only validated on the null path.
        if (provider == null) {
            if (!errorMessageTemplate.contains("%s")) {
                throw IllegalArgumentException("errorMessageTemplate has no format specifiers")
            }
            // Exactly one %s is allowed. For example, "%s is null" with class a.Foo gives "a.Foo
            // is null".
            if (errorMessageTemplate.indexOf("%s") == errorMessageTemplate.lastIndexOf("%s")) {
                val className = "${clazz.canonicalName}"
                throw NullPointerException(errorMessageTemplate.replace("%s", className))
            }
            throw IllegalArgumentException("errorMessageTemplate has more than one format specifier")
        }
    }

    @JvmStatic
    fun checkComponentReturnNotNull(`object`: Any?) {
        if (`object` == null) {
            throw NullPointerException(
                "Cannot return null from a non-@Nullable component method"
            )
        }
    }

    @JvmStatic
    fun checkProvidesReturnNotNull(`object`: Any?) {
        if (`object` == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    // Returns the last value reached when stepping from input toward target by step.
    @JvmStatic
    fun roundUpToStep(input: Int, target: Int, step: Int): Int {

        when {
            step > 0 -> {
                if (input < target) {
                    val targetRem = target % step
                    // Kotlin's % keeps the sign of the dividend, so negative remainders are
                    // shifted into the range 0 to step-1.
                    val targetMod = if (targetRem < 0) targetRem + step else targetRem
                    val inputRem = input % step
                    val diff = (targetMod - (if (inputRem < 0) inputRem + step else inputRem)) % step
                    // Example: input 1, target 10, step 4 gives diff 1 and returns 9, the last of
                    // 1, 5, 9.
                    return target - (if (diff < 0) diff + step else diff)
                }
            }
            step < 0 -> {
                if (input > target) {
                    val absStep = -step
                    val inputRem = input % absStep
                    val inputMod = if (inputRem < 0) inputRem + absStep else inputRem
                    val targetRem = target % absStep
                    val diff = (inputMod - (if (targetRem < 0) targetRem + absStep else targetRem)) % absStep
                    // Example: input 10, target 1, step -4 gives diff 1 and returns 2, the last of
                    // 10, 6, 2.
                    return (if (diff < 0) diff + absStep else diff) + target
                }
            }
            else -> {
                // A zero step throws whatever input and target are.
                throw IllegalArgumentException("Step is zero.")
            }
        }

        // Reached when input is already at or past target in the direction of the step.
        return target
    }
}
