/*
 * Packs seven small operations on the input into one function type, chosen by kind: checks, an id
 * lookup, a log string and two TypeBuilder calls.
 */
package app.player.ui

import tracks.VideoTrack
import typedsl.TypeBuilder

/**
 * Several small functions sharing one class; [kind] selects which one runs.
 */
class PredicateFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 returns null for a null list, not false, so there are three possible
                // results.
                val list = input as List<*>?
                return if (list != null) !list.isEmpty() else null
            }
            1 -> return (input as Long) > 0L
            2 -> {
                // Kind 2 throws on a null string and returns false for an empty one.
                val text = input as String?
                return text!!.length > 0
            }
            3 -> {
                val builder = input as TypeBuilder
                builder.margin(horizontal = true, vertical = true, animated = true)
                return Unit
            }
            4 -> {
                val track = input as VideoTrack?
                return track?.id
            }
            5 -> return "deviceSwitchedObservable: " + (input as Boolean?)
            else -> {
                val builder = input as TypeBuilder
                builder.padding(left = true, top = true)
                return Unit
            }
        }
    }
}
