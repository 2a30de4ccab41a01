/*
 * Dagger factory that returns the Video stored under extra_video in the arguments of the fragment
 * that fragmentHolder supplies.
 */
package app.videos.options

import dagger.internal.Factory
import dagger.internal.Preconditions
import app.ui4.getRequiredArguments
import javax.inject.Provider
import zumba.com.syncplay.api.model.Video

class VideoProvider(
    module: VideoOptionsFragment.Args,
    private val fragmentHolder: Provider<*>,
) : Factory<Video> {
    override fun get(): Video {
        // fragmentHolder must supply a VideoOptionsFragment; any other type fails this cast.
        val fragment = fragmentHolder.get() as VideoOptionsFragment
        val video = fragment.getRequiredArguments().getSerializable("extra_video") as Video
        Preconditions.checkNotNullFromProvides(video)
        return video
    }
}
