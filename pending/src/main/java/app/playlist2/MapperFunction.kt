package app.playlist2

import app.music.download.MusicDownloadManager
import app.player.ui.TimeFormatter
import app.playlist.SelectorFunction
import app.ui4.insetTypes
import app.view.callbacks.SwitchFunction2
import com.tonyodev.fetch2.Download
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.extensions.isRmsVideo

/**
 * Dispatches on type, casting p1 per branch. Any type outside 0 through 5 is treated as a Long
 * duration.
 */
class MapperFunction(private val type:Int) : Function1<Any?, Any?> {

    /**
     * downloadManager is not kept; this constructor only selects type 1.
     */
    constructor(downloadManager: MusicDownloadManager) : this(1)

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                val c = p1 as List<*>
                c.asSequence()
                    .filter(SelectorFunction(3))
                    .map(ItemFunction(0))
                    .toList()
            }
            1 -> {
                val c = p1 as Download
                // The tag must be non-null and contain "_ID_SEP_". For example, "abc_ID_SEP_42"
                // gives "abc". Without the separator, indexOf returns -1 and substring throws.
                val tag = c.f()!!
                tag.substring(0, tag.indexOf("_ID_SEP_"))
            }
            2 -> {
                val c = p1 as W9.e_2
                W9.e_2.b(c, 109)
                Unit
            }
            3 -> {
                val c = p1 as S2.d_2
                c is S2.f_2
            }
            4 -> {
                val c = p1 as Video
                // Gives 1 when isRmsVideo() holds, else 0.
                if (c.isRmsVideo()) 1 else 0
            }
            5 -> {
                val c = p1 as W9.f_2
                c.insetTypes(SwitchFunction2(1))
                Unit
            }
            else -> {
                val c = p1 as Long
                // Divides by 1000 and truncates, so 90500 becomes 90 before formatting.
                TimeFormatter.formatDuration((c / 1000.0f).toInt())
            }
        }
    }
}
