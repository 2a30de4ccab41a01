package logging

/** The first commit's name for the download code's logger (app.logging.Logger2). */
typealias EventLogger = app.logging.Logger2
