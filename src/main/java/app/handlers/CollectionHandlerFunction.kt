/*
 * Supplies small mapping lambdas by kind: de-duplicating download sources, negating a nullable
 * Boolean, substituting a no-device placeholder, and applying system-bar insets through
 * ItemMapper(7).
 */
package app.handlers

import app.velvetec.DownloadSource
import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.InsetterDsl
import qualarel.com.zumbacommons.extensions.negateBoolean
import sync.cache.ItemMapper
import zumba.com.syncplay.firebase.model.DeviceMeta

// Lambda bodies chosen by [kind].
class CollectionHandlerFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as Int?; Unit }
        // Keeps the first source for each id in list order and drops later ones, so [a1, b, a2]
        // with a1 and a2 sharing an id gives [a1, b].
        1 -> { (p1 as List<DownloadSource>).distinctBy(DownloadSource::id) }
        2 -> { p1 as Void?; 0 }
        3 -> { (p1 as Boolean?).negateBoolean() }
        // A null device becomes the no-device instance, so later steps never receive null.
        4 -> if ((p1 as DeviceMeta?) == null) { DeviceMeta.noDeviceInstance() } else { p1 }
        else -> { (p1 as InsetterDsl).type(WindowInsetsCompat.Type.systemBars()) { ItemMapper(7).invoke(this) }; Unit }
    }
}
