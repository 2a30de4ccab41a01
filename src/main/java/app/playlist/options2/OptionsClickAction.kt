/*
 * Builds the click-handler lambdas for two screens. One logs an event, opens the video player for
 * the video's rmsId and then dismisses the options fragment. The other sets the repeat button's
 * icon from a Boolean state.
 */
package app.playlist.options2

import android.content.Intent
import app.binding.PlayerViewHolder
import app.ui4.getDrawableCompat
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.video.VideoData
import zumba.com.syncplay.view.video.VideoPlayerActivity

/**
 * Throws if video.rmsId is null. The dismiss call comes only after startActivity has been issued
 * on the fragment's activity.
 */
fun OptionsClickAction(playlistVideoOptionsFragment: PlaylistVideoOptionsFragment, video: Video) = {
    _: Void? ->
    playlistVideoOptionsFragment.analytics.logEvent("playlist_video_watch_rms")
    val data = VideoData.Rms(video.rmsId!!)
    playlistVideoOptionsFragment.requireActivity().startActivity(
        Intent(playlistVideoOptionsFragment.requireActivity(), VideoPlayerActivity::class.java)
            .putExtra("data", data))
    playlistVideoOptionsFragment.dismiss()
}


/**
 * A null value throws at value!!. True selects the selected repeat icon and false selects the
 * plain one.
 */
fun OptionsClickAction(playerViewHolder: PlayerViewHolder, audioPlayerActivity: AudioPlayerActivity) = {
    value: Boolean? ->
    playerViewHolder.repeatButton.setImageDrawable(getDrawableCompat(
        activity = audioPlayerActivity,
        drawableId = if (value!! || value) R.drawable.vector_ic_free_repeate_selected else R.drawable.vector_ic_repeate
    ))
}
