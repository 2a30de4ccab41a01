/*
 * Playback service whose component setup is Dagger's Android injection of itself.
 */
package zumba.com.syncplay.audio

import app.playback.BaseMediaService
import dagger.android.AndroidInjection

class MediaService : BaseMediaService() {
    override fun initializeComponents() {
        AndroidInjection.inject(this)
    }
}
