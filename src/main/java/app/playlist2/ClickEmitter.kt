package app.playlist2

import rx.subjects.PublishSubject

/**
 * Something whose clicks are published as events (app.playlist.ActionFunction kind 1 emits one).
 */
interface ClickEmitter {
    val clicks: PublishSubject<Unit>
}
