package app.music.fetch

/** The first commit's name for what enqueues one fetch request (app.download.EnqueueAction). */
typealias RequestEnqueuer = app.download.EnqueueAction
