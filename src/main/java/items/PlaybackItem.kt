package items

import rx.subjects.BehaviorSubject

/**
 * A list item that can be played; details() holds its latest details (CategoryFunctionRouter
 * kind 1 reads the current value).
 */
interface PlaybackItem {
    fun details(): BehaviorSubject<Any?>
}
