/*
 * Turns media metadata into a source element through one creation method.
 */
package media.player.api

import app.reflect.JavaSourceElementFactory
import metadata.MediaMetadata

interface MediaFactory {
    fun create(metadataDowloading: MediaMetadata): JavaSourceElementFactory.JavaSourceElement
}
