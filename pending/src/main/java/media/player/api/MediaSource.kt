/*
 * Extends the base source contract with a method reporting its source info.
 */
package media.player.api

import db.BaseSource
import info.SourceInfo

interface MediaSource : BaseSource {
    fun info(): SourceInfo
}
