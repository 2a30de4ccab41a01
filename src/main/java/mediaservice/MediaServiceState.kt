package mediaservice

/** The media service's state; app.music.ActionFunction2's last branch picks the players' stream by it. */
sealed class MediaServiceState {
    object Active : MediaServiceState()
    object Inactive : MediaServiceState()
    object Released : MediaServiceState()
}
