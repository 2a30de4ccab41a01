/*
 * Bundles four UI reactions to one incoming value, picked by kind: muting the audio session,
 * queueing a song for a playlist, moving a ViewPager page and setting a player title, which every
 * kind above 2 takes.
 */
package app.audiosession

import androidx.viewpager.widget.ViewPager
import app.binding.PlayerViewHolder
import app.playlist.sheet.PlaylistPickerViewModel
import app.audiosession.AudioSession as AudioSessionController
import zumba.com.syncplay.api.model.Playlist

class PlayerUiAction(val target: Any, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val v = this.target
        return when (kind) {
            0 -> (v as AudioSessionController).setMuted(true)
            1 -> {
                val viewModel = v as PlaylistPickerViewModel
                val playlist = p1 as Playlist
                val requests = viewModel.playlistsDao.addRequests
                val playlistId = playlist.id
                val itemId = viewModel.song.music.id
                // The request is pushed as a (playlistId, songId) pair onto the DAO's addRequests
                // stream.
                requests.onNext(playlistId to itemId)
            }
            2 -> (v as ViewPager).setCurrentItem(p1 as Int)
            else -> {
                val holder = v as PlayerViewHolder
                holder.titleText.text = p1 as String
            }
        }
    }
}
