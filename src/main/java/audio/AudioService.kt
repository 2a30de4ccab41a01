package audio

/**
 * A playback service that can be stopped (app.dialog.DialogActionHandler's last action). Nothing in
 * the tree implements it yet.
 */
interface AudioService {
    fun stop()
}
