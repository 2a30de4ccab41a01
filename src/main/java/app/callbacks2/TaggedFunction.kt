/*
 * Kind 0 treats target as a PlaylistFragment and argument as its RelativeListBinding: it passes
 * the emitted list to the fragment's adapter, scrolls to DEFAULT_POSITION and returns Unit. Any
 * other kind ignores the input and returns an observable that enqueues the Request through the
 * MusicDownloadManager's fetchProvider.
 */
package app.callbacks2

import app.binding.RelativeListBinding
import app.download.EnqueueAction
import app.list.ListItem
import app.music.download.MusicDownloadManager
import io.reactivex.Observable as EventStream
import com.tonyodev.fetch2.Request

class TaggedFunction(val kind: Int, val target: Any, val argument: Any) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                val call = target as PlaylistFragment
                val binding = argument as RelativeListBinding
                @Suppress("UNCHECKED_CAST")
                val items = it as List<ListItem>
                call.adapter.call(items)
                binding.list.scrollToPosition(PlaylistFragment.DEFAULT_POSITION)
                Unit
            }
            else -> {
                val call = target as MusicDownloadManager
                val arg = argument as Request
                EventStream.create(EnqueueAction(call.fetchProvider, arg))
            }
        }
    }
}
