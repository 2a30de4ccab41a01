/*
 * Callback that NetworkStatusLogger invokes through requestRefresh when no network has internet.
 */
package app.network.status

interface NetworkRefreshListener {
    fun requestRefresh()
}
