/*
 * Gson TypeToken subclass keeping the generic List<SimplePlaylist> type past erasure.
 */
package cache

import com.google.gson.reflect.TypeToken
import zumba.com.syncplay.api.model.SimplePlaylist

class SimplePlaylistListToken : TypeToken<List<SimplePlaylist>>()
