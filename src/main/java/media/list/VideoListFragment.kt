/*
 * Video list screen that opens the video player for each item its presenter emits through uiState.
 */
package media.list

import ui.adapteritems.BaseVideoAdapterItem
import android.os.Bundle
import android.view.View
import android.content.Intent
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.view.video.VideoData
import zumba.com.syncplay.view.video.VideoPlayerActivity

abstract class VideoListFragment : BaseMediaListFragment<Video, BaseVideoAdapterItem>() {

    /**
     * Final, so every subclass gets this subscription after the base view setup; each emission
     * starts VideoPlayerActivity with the data under the "data" extra.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPresenter().uiState
                .subscribe { showVideo(it) }
    }

    abstract override fun getPresenter(): VideoListPresenter

    /** Opens the video player on the clicked video. */
    fun showVideo(data: VideoData) {
        startActivity(Intent(requireContext(), VideoPlayerActivity::class.java).putExtra("data", data))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
