package app.network.status

import Y9.l_2

interface InternetStatusSource {
    /**
     * NetworkStatusManager returns one shared, replayed stream delivered on its uiScheduler.
     */
    fun observeHasInternet(): l_2<Boolean>
}
