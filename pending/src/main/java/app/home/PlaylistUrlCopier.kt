/*
 * A function object whose kind picks its job. Kind 0 applies mask 109 to a TypeBuilder and returns
 * Unit. Any other kind casts each playlist song URL to MusicUrl, and a null or non-MusicUrl
 * element makes the cast throw.
 */
package app.home

import app.insets.TypeBuilder
import qualarel.com.zumbacommons.download.interfaces.MusicUrl
import zumba.com.syncplay.api.model.PlaylistSongUrl

class PlaylistUrlCopier(private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any
    {
        when (kind) {
            0 -> {
                val builder = value as TypeBuilder
                TypeBuilder.applyMask(builder, 109)
                return Unit
            }
            else ->{
                val urls = value as List<PlaylistSongUrl?>
                return urls.map { it as MusicUrl }

            }
        }
    }
}
