package state

/**
 * The download state of one item; item() is the item it describes (TabFunctionRouter kind 5
 * maps a state to its item).
 */
interface DownloadState {
    fun item(): Any?
}
