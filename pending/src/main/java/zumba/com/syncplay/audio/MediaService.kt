package zumba.com.syncplay.audio

import app.playback.BaseMediaService
import startup.AppInitializer

class MediaService : BaseMediaService() {
    /**
     * Sets up this service's components through the shared app initializer.
     */
    override fun initializeComponents() {
        AppInitializer.initialize(this)
    }
}
