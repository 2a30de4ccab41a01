/*
 * Converts one input per kind: reads songs or a video id, wraps a video as SingleVideoData, builds
 * CallerInfo lists, sets up insets, logs an error, or returns fixed or formatted log text. Kinds
 * 1, 4 and 8 act and return Unit.
 */
package app.playlist

import app.obtatra.AppInfo
import app.insets.InsetsBuilder
import app.messenger.CallerInfo
import player.VideoPlayerMedia
import playlists.PlaylistsActionMapper
import app.ui4.logError
import app.ui4.insetTypes
import com.meldetor.auth.ipcservice.model.Section
import java.util.Locale
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.view.video.VideoData
import zumba.com.syncplay.api.model.extensions.songs

class MappingFunction(val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(v: Any?): Any? {
        when (kind) {
            0 -> return (v as Playlist).songs
            1 -> {
                val call = v as InsetsBuilder
                // the toolbar's block: pads its top and sides (as app.playlist2.MapperFunction kind 2)
                call.insetTypes(app.playlist2.MapperFunction(2))
            }
            2 -> return "pause"
            // Only a cast, so v is returned unchanged.
            3 -> return (v as VideoPlayerMedia)
            4 -> {
                val call = (v as InsetsBuilder)
                call.insetTypes(PlaylistsActionMapper(3))
            }
            5 -> return "current playlist position: " + (v as Int)
            // Builds one caller entry per certificate fingerprint of every target app
            6 -> return (v as List<Section>).mapNotNull { it.target }
                .filter { it.package_name != null && it.sha256_cert_fingerprints != null }
                .flatMap { app ->
                    app.sha256_cert_fingerprints!!.map {
                        // Sections without a target, package name or fingerprint list are dropped;
                        // e.g. package "Pkg.App" with fingerprints "AB:CD " and "01:02" gives two
                        // entries for "pkg.app", with "abcd" and "0102".
                        CallerInfo(
                            AppInfo(app.package_name!!.lowercase(Locale.ROOT)),
                            it.replace(":", "").lowercase().trim()
                        )
                    }
                }
            7 -> return (v as Video).id

            8 -> logError("MediaPlaysDbRxDao", "error when fetching from db", v as Throwable)

            9 -> return VideoData.SingleVideoData(v as Video)
            else -> return (v as CharSequence).toString()
        }
        return Unit
    }
}
