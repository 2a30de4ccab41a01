package app.result

/** A value or the error that stands for it (app.adapters.SongActionFunction kind 6). */
typealias ValueOrError<T> = rxresponse.Outcome<T>
