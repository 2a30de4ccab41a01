/*
 * Implements seven single-argument functions in one class, with the constructor's kind choosing
 * which one invoke runs; each branch casts the argument to its expected type, so a mismatched
 * argument fails with ClassCastException. Kinds 1 and 2 configure insets and return Unit, kind 0
 * extracts a uri, kind 3 builds an add change, and the rest answer yes-or-no questions.
 */
package app.dispatch

import kotlin.Unit
import app.changes.ItemChange
import app.insets.InsetterScope
import app.screens.ScreenInsetsFunction
import app.ui.InsetsHelper
import app.update.UpdatePolicy
import app.util.OptionalValue
import zumba.com.syncplay.api.model.Music

/** Function whose behavior is selected by [kind]. */
class PredicateFunction(val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val track = p1 as OptionalValue
                // An empty optional yields null without calling get; otherwise the held value must
                // be a TrackWithUri.
                if (track.isEmpty()) {
                    null
                } else {
                    val data = track.get() as AudioTrackInfo.TrackWithUri
                    data.uri
                }
            }
            1 -> {
                val subscriber = p1 as InsetterScope
                InsetsHelper.configure(subscriber, ScreenInsetsFunction(0))
                Unit
            }
            2 -> {
                val bVar = p1 as InsetterScope
                InsetsHelper.configure(bVar, MappingFunction(2))
                Unit
            }
            3 -> {
                val trackId = p1 as Long
                // The id becomes its decimal string, so 42L gives an AddItem built from "42".
                ItemChange.AddItem(trackId.toString())
            }
            4 -> (p1 as UpdatePolicy == UpdatePolicy.FORCE)
            5 -> {
                val volume = p1 as Float
                // The test is strictly below one: 0.5f gives true and 1.0f gives false.
                if (volume < 1.0f) true else false
            }
            else -> {
                val music = p1 as Music
                music.categories.isNotEmpty()
            }
        }
    }
}
