package app.videos.options

import app.support.PreconditionChecks
import app.inject.InstanceHolder
import app.inject.ValueFactory
import app.ui4.getRequiredArguments
import zumba.com.syncplay.api.model.Video

class VideoProvider(
    module: VideoOptionsFragment.Companion,
    private val fragmentHolder: InstanceHolder,
) : ValueFactory {
    override fun get(): Any {
        // The holder must already contain the fragment instance when this runs.
        val fragment = fragmentHolder.instance as VideoOptionsFragment
        // Uses the same extra_video key as VideoOptionsFragment.getMediaItem.
        val video = fragment.getRequiredArguments().getSerializable("extra_video") as Video
        PreconditionChecks.check(video)
        return video
    }
}
