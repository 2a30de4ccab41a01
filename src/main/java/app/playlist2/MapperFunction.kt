/*
 * Bundles several mapping functions behind a single Function1, chosen by the type fixed at
 * construction. Kind 0 reuses kind 3 to filter a list of options.
 */
package app.playlist2

import app.music.download.MusicDownloadManager
import app.player.ui.TimeFormatter
import app.ui4.insetTypes
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import arrow.core.Option
import arrow.core.Some
import com.tonyodev.fetch2.Download
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.extensions.isRmsVideo

class MapperFunction(private val type:Int) : Function1<Any?, Any?> {

    /**
     * downloadManager is not stored; the instance becomes kind 1, which extracts a download's id
     * from its tag.
     */
    constructor(downloadManager: MusicDownloadManager) : this(1)

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                val c = p1 as List<*>
                // Keeps the present options (kind 3's test) and unwraps their values.
                c.asSequence()
                    .filter { MapperFunction(3)(it) as Boolean }
                    .map { (it as Some<*>).value }
                    .toList()
            }
            1 -> {
                val c = p1 as Download
                // The tag must be non-null and contain "_ID_SEP_". If the separator is missing,
                // indexOf gives -1 and substring throws. For example, "abc_ID_SEP_42" yields
                // "abc".
                val tag = c.tag!!
                tag.substring(0, tag.indexOf("_ID_SEP_"))
            }
            2 -> {
                val c = p1 as InsetterApplyTypeDsl
                c.padding(top = true, horizontal = true)
                Unit
            }
            3 -> {
                val c = p1 as Option<*>
                c is Some<*>
            }
            4 -> {
                val c = p1 as Video
                // Maps an RMS video to 1 and any other video to 0.
                if (c.isRmsVideo) 1 else 0
            }
            5 -> {
                val c = p1 as InsetterDsl
                // the toolbar's block: pads its top and sides, as kind 2 does
                c.insetTypes(MapperFunction(2))
                Unit
            }
            else -> {
                val c = p1 as Long
                // Converts milliseconds to whole seconds, truncating. For example, 65999 becomes
                // 65.999 and then 65 before formatting.
                TimeFormatter.formatDuration((c / 1000.0f).toInt())
            }
        }
    }
}
