package app.cache.playservices

/** What [PlayServicesChecker] reports about Google Play services. */
interface PlayServicesCallback {
    /** Play services are available. */
    fun onSuccess()

    /** Play services are missing or unusable; [errorCode] is a ConnectionResult code. */
    fun onError(errorCode: Int)

    /** Play services are being updated right now. */
    fun onServiceUpdating()
}
