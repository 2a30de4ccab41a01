/*
 * Provides the Music for injection by reading the provided fragment's "extra_music" argument,
 * which is the same key MiroRixFragment.getMediaItem uses.
 */
package mirorix

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import app.support.PreconditionChecks
import zumba.com.syncplay.api.model.Music
import app.ui4.getRequiredArguments

class MusicArgProvider(
  module: MiroRixFragment.Companion,
  private val fragmentProvider: InstanceFactory<*>
) : Factory<Music> {
  override fun get(): Music {
    // The cast fails unless the provided fragment is a MiroRixFragment.
    val fragment = fragmentProvider.get() as MiroRixFragment
    val mediaItem = fragment.getRequiredArguments().getSerializable("extra_music") as Music
    // The value is checked as non-null before the factory returns it.
    PreconditionChecks.checkProvidesReturnNotNull(mediaItem)
    return mediaItem
  }
}
