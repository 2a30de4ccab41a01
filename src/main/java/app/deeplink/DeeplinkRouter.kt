package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.adapters.FragmentFunction
import app.player3.SessionActionHandler as SongSessionAction
import qualarel.com.zumbacommons.extensions.onlySuccess
import rx.android.schedulers.AndroidSchedulers
import rxresponse.Outcome
import zumba.com.syncplay.api.model.Music
import audioplayback.AudioSessionWrapper
import app.logging.LogWriter
import app.player.ui.DebugMode
import app.player.ui.ErrorLogger
import app.player.ui.WebLauncher
import app.playlist.PlaylistDetailsFragment
import app.repository.MusicRepository
import app.ui.main.NavDestination
import app.ui.main.NavigationController
import categories.CategoryFragment
import categories.CategoryParams
import com.appsflyer.deeplink.DeepLinkResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.view.video.VideoData
import zumba.com.syncplay.view.video.VideoPlayerActivity

/**
 * Handles incoming deeplinks from intents, notification payloads and dynamic links.
 *
 * [handleDeeplink] turns a [Uri] into a type and an id, and [navigateTo]
 * opens the matching screen.
 */
class DeeplinkRouter(
    val activity: Activity,
    val audioSession: AudioSessionWrapper,
    val musicDao: MusicRepository,
    val navController: NavigationController,
    val appsFlyerDeeplinkHandler: DeeplinkUriEmitter
) {

    /** The music repository (musicDao). */
    val musicRepository: MusicRepository
        get() = musicDao

    /**
     * Song links push their id here instead of navigating directly, so a subscriber decides how to
     * play it.
     */
    val songSubject = rx.subjects.PublishSubject.create<Long>()

    init {
        // A song link loads the song (FragmentFunction kind 9) and plays it through the audio session
        // (the player's SessionActionHandler, its song branch).
        @Suppress("UNCHECKED_CAST")
        songSubject.switchMap { FragmentFunction(this, 9).invoke(it) as rx.Observable<Outcome<Music>> }
            .onlySuccess()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { SongSessionAction(this, 6).invoke(it) }
    }

    class DeeplinkPayload(
        val notificationData: Map<String, Any?>? = null,
        val extras: Bundle? = null
    )

    fun routeExtras(payload: DeeplinkPayload) {
        // A value in the notification data wins over the same key in extras. Only String values
        // are routed further.
        val playlistId = payload.notificationData?.get("deeplink") ?: payload.extras?.get("deeplink")
        val url = payload.notificationData?.get("url") ?: payload.extras?.get("url")

        // A String deeplink takes precedence, and the url is opened only when no such deeplink
        // exists.
        if (playlistId is String) {
            val deepLinkUrl = Uri.parse(playlistId)
            handleDeeplink(deepLinkUrl)
        } else if (url is String) {
            WebLauncher.launch(activity, url, "SYNC GO")
        }
    }

    fun handleIntent(intent: Intent) {
        // Links on this host are ignored entirely, including any notification payload or extras on
        // the same intent.
        if (intent.data?.host == "share.app.example") return
        if (intent.dataString?.startsWith("http") == true) {
            // Web links are resolved through Firebase Dynamic Links
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener { linkData ->
                    linkData?.link?.let { deeplinkUri ->
                        handleDeeplink(deeplinkUri)
                    }
                }
                .addOnFailureListener { }
            // Returning here keeps an http link from also being routed through extras or
            // intent.data.
            return
        }
        val notificationData =
            intent.getSerializableExtra("notification") as? HashMap<String, Any?>

        // The notification payload is routed before plain extras, and intent.data after both. One
        // intent can therefore trigger up to three navigations.
        val payloads = arrayOf(
            DeeplinkPayload(notificationData = notificationData),
            DeeplinkPayload(extras = intent.extras)
        )
        payloads.forEach { payload -> this.routeExtras(payload) }

        intent.data?.let {
            handleDeeplink(it)
        }
    }

    /** An AppsFlyer deep link is followed only when one was found and it carries a value. */
    fun handleDeepLinkResult(deepLinkResult: DeepLinkResult) {
        val deepLinkValue = deepLinkResult.deepLink?.deepLinkValue
        if (deepLinkResult.status == DeepLinkResult.Status.FOUND && deepLinkValue != null) {
            handleDeeplink(Uri.parse(deepLinkValue))
        }
    }

    /** Opens a link (the same as handleDeeplink). */
    fun openLink(uri: Uri) = handleDeeplink(uri)

    /** Opens the screen of the item [id] of a parsed link's [type] ([navigateTo]). */
    fun open(id: Long, type: String) = navigateTo(id, type)

    /** Opens a link given as text (a carousel page's navigation request), as handleDeeplink does. */
    fun navigate(link: String) = handleDeeplink(Uri.parse(link))
    fun handleDeeplink(deepLinkUrl: Uri) {
        val type = deepLinkUrl.host
        val platform = "$type/${deepLinkUrl.pathSegments.joinToString("/")}"
        val mapping = parseDeeplink(platform, deepLinkUrl.lastPathSegment)
        mapping?.let {
            navigateTo(it.second, it.first)
        }
    }

    fun navigateTo(id: Long, type: String) {
        val debug = DebugMode.isEnabled(null)
        // The branches match the pattern strings returned by parseDeeplink, so their text must
        // stay identical to validTypes.
        when (type) {
            "home" -> navController.selectTab(NavDestination.HOME)
            "category-music/\\d+" -> {
                val args = CategoryParams(id, MediaType.MUSIC, null)
                navController.showFragment(CategoryFragment.newInstance(args))
            }

            "category-video/\\d+" -> {
                val args = CategoryParams(id, MediaType.VIDEO, null)
                navController.showFragment(CategoryFragment.newInstance(args))
            }

            "playlist/user/\\d+" -> navController.showFragment(
                PlaylistDetailsFragment.newInstance(id, false, null)
            )

            "song/\\d+" -> {
                songSubject.onNext(id)
            }

            "video/\\d+" -> {
                val data = VideoData.VideoIdData(id.toString())
                val intent = Intent(activity, VideoPlayerActivity::class.java)
                    .putExtra("data", data)
                activity.startActivity(intent)
            }

            else -> {
                val message =
                    "TAG: Deeplink , message: Deeplink not recognized for type: $type , throwable message: "
                val exception = Throwable(message, null)
                // Crash reports are only sent outside debug mode
                if (!debug) {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
                LogWriter.write(exception, ErrorLogger, "Deeplink", "tag")
            }
        }
    }

    companion object {

        /** The link's type pattern and item id, or null when the link is not recognized ([parseDeeplink]). */
        fun parse(type: String, idStr: String?): Pair<String, Long>? = parseDeeplink(type, idStr)

        fun parseDeeplink(
            type: String,
            idStr: String?
        ): Pair<String, Long>? {
            val debug = DebugMode.isEnabled(null)
            // "home" anywhere in the string wins over every pattern, and -1 stands in for the id.
            if (type.contains("home")) {
                return Pair("home", -1L)
            }
            val validTypes = setOf(
                "playlist/user/\\d+",
                "song/\\d+",
                "video/\\d+",
                "category-music/\\d+",
                "category-video/\\d+"
            )
            // The whole string must match a pattern, so "category-video/50" is not taken for
            // "video/50".
            val recognized = validTypes.find { Regex(it).matches(type) }
            return recognized?.let {
                // This throws when the last path segment is missing or is not a plain integer, for
                // example "song/12abc".
                Pair(it, idStr!!.toLong())
            } ?: run {
                val message =
                    "TAG: Deeplink , message: Deeplink not recognized $type , throwable message: "
                val exception = Throwable(message, null)
                // Crash reports are only sent outside debug mode
                if (!debug) {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
                LogWriter.write(exception, ErrorLogger, "Deeplink", "tag")
                null
            }
        }
    }
}
