package app.music.fetch

/** What enqueues one fetch request (app.download.EnqueueAction) under the name its callers use. */
typealias RequestEnqueuer = app.download.EnqueueAction
