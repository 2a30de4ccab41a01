package app.appupdate

import com.google.android.play.core.install.model.AppUpdateType as PlayUpdateType

/**
 * The update flow the app starts. FORCE and FORCE_BACKUP block the app (Play's immediate flow, or
 * the app's own backup screen when that flow can't run); FLEXIBLE downloads in the background.
 */
enum class AppUpdateType {
    FORCE,
    FLEXIBLE,
    FORCE_BACKUP;

    /** The Play in-app update type this flow is started with. */
    fun toInAppUpdateType(): Int =
        if (this == FLEXIBLE) PlayUpdateType.FLEXIBLE else PlayUpdateType.IMMEDIATE
}
