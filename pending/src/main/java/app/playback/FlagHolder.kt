/*
 * Answers b() by casting source to ToggleState and returning its enabled flag.
 */
package app.playback

import U8.o_2
import app.state.ToggleState

class FlagHolder (val source: Any) : o_2{
    override fun b(): Boolean = (source as ToggleState).enabled
}
