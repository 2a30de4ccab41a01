package app.preferences

import rx.functions.Func1

/** True when [playlistId] is among the given playlist ids (AppPreferences.playlistPreferences: the offline ones). */
class PlaylistAgeFunction(val playlistId: Long) : Func1<Set<String>, Boolean> {
    override fun call(ids: Set<String>): Boolean = ids.contains(playlistId.toString())
}
