/*
 * Stands in for four callbacks picked by kind: logging a playlist group cancellation, passing a
 * value through a side-effect function, refreshing video media, and supplying an in-app update
 * install state stream.
 */
package app.music.download

import app.appupdate.AppUpdateInteractor
import kotlin.Unit
import outcome.Outcome
import player.VideoPlaybackController

class ActionFunction(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        // kind selects which callback this instance stands for
        when (kind) {
            0 -> {
                val manager = target as MusicDownloadManager
                val outcome = result as Outcome
                if (outcome.isSuccess()) {
                    // On success the outcome's value is logged as the playlist id; a failure goes
                    // to the config provider's error handler instead.
                    manager.logger.log("MusicDownloadManager", "Group cancelled for playlist with id ${outcome.value()}")
                } else {
                    manager.configProvider.onError(outcome.error())
                }
                return Unit
            }
            1 -> {
                (target as Function1<Any?, Any?>).invoke(result)
                // The target runs only for its effect, and the original value is returned
                // unchanged, so a stream keeps its items.
                return result
            }
            2 -> {
                val controller = target as VideoPlaybackController
                result as Void?
                // Asks the video screen to load its media again.
                controller.videoPlayer.refreshSubject.onNext(Unit)
                return Unit
            }
            else -> {
                val interactor = target as AppUpdateInteractor
                result as Unit
                // The Unit input carries no data; the helper's install state observable is
                // returned for the caller to subscribe to.
                return interactor.inAppUpdateHelper.createInstallStateObservable()
            }
        }
    }
}
