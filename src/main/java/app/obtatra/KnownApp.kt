package app.obtatra

/**
 * Apps known to share their sign-in over the token service.
 */
enum class KnownApp(val packageName: String) {
    SYNC_PLAY("zumba.com.syncplay")
}
