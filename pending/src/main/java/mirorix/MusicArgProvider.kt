package mirorix

import app.ui4.getRequiredArguments
import zumba.com.syncplay.api.model.Music

class MusicArgProvider(
  module: MiroRixFragment.Companion,
  private val fragmentProvider: V9.c_2<*>
) : V9.b_2<Music> {
  override fun get(): Music {
    // The cast fails unless the provided fragment is a MiroRixFragment.
    val fragment = fragmentProvider.a as MiroRixFragment
    // Reads the same extra_music argument that the fragment itself reads.
    val mediaItem = fragment.getRequiredArguments().getSerializable("extra_music") as Music
    Ja.c_2.c(mediaItem)
    return mediaItem
  }
}
