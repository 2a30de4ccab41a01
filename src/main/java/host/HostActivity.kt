package host

/**
 * A host screen told when a flag changes (app.music.ActionFunction kind 4). Nothing in the tree
 * implements it yet.
 */
interface HostActivity {
    fun onFlagChanged(flag: Boolean)
}
