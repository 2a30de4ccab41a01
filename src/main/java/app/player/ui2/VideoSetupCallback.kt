package app.player.ui2

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import app.apple.signin.AppleSignInDialogFragment
import app.audiosession.PlayerCommand
import rxresponse.Outcome as LoadResult
import media.play.MediaPlay
import app.callbacks2.ForwardingCallback
import app.playlist.ui.MultiCaseFunction as FragmentResultHandler
import app.mapping.MusicMapper
import categories2.CategoriesPresenter as TrimSliders
import app.toolbar.ToolbarConfig
import auth.login.ui.LoginFragment
import com.meldetor.auth.apple.AuthenticationAttempt
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import media.list.BaseMediaListFragment
import media.list.BaseMediaListFragment.SearchQueryListener
import java.util.UUID
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.VideoPlay

/**
 * Kind 0 (a video presenter's stream mapped through MultiCaseFunction) is not kept: its targets
 * (VideoPresenter.stream, app.callbacks.FunctionAdapter) exist nowhere in this app (another
 * version), and no caller builds that kind. Kind 2's songs play in the session of a music category
 * screen (TrimSliders, its presenter); kind 4's dialog reports to the login screen's Apple result
 * handler (FragmentResultHandler, MultiCaseFunction kind 6). Kind 5's accept
 * menu action (app.categories.ActionClickListener, for a selection these list screens don't have in
 * this version) is not kept either.
 */
class VideoSetupCallback(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            1 -> {
                // Keeps only the video plays, converted to VideoPlay
                val plays = it as List<MediaPlay>
                plays.mapNotNull {
                    // Anything whose type is not exactly "video" is dropped, so the result may be
                    // shorter or empty.
                    if (it.type == "video") VideoPlay.fromMediaPlay(it) else null
                }
            }
            2 -> {
                // Plays the songs starting with the first track
                val sliders = target as TrimSliders
                val songs: List<Music> = it as List<Music>
                val tracks: List<AudioTrack> = songs.map { MusicMapper.toAudioTrack(it) }
                // tracks[0] throws on an empty song list; the first track's id is passed as the
                // selected id.
                val media = PlayerMedia(tracks, tracks[0].id)
                sliders.audioSession.dispatchSessionAction(PlayerCommand.PlayMedia(media, sliders.selected))
                Unit
            }
            3 -> {
                val cb = target as (Any?) -> Any?
                // Only a successful result reaches the action, with its data.
                val result = it as LoadResult<*>
                if (result.isSuccess()) cb(result.value()) else Unit
            }
            4 -> {
                // Opens the Sign in with Apple dialog with a fresh state
                val fragment = target as LoginFragment
                val helper = fragment.appleSignInHelper
                val fragmentManager = fragment.childFragmentManager
                val onResult = FragmentResultHandler(fragment, 6)
                val configuration = helper.configuration
                // A new random state per attempt; the same value goes into both the URL and the
                // attempt, so they must stay in step.
                val state = UUID.randomUUID().toString()
                val builder = Uri.parse("https://appleid.apple.com/auth/authorize").buildUpon()
                // Requests both an authorization code and an ID token.
                builder.appendQueryParameter("response_type", "code id_token")
                builder.appendQueryParameter("client_id", configuration.clientId)
                val redirectUri = configuration.redirectUri
                builder.appendQueryParameter("redirect_uri", redirectUri)
                builder.appendQueryParameter("scope", "email")
                builder.appendQueryParameter("state", state)
                // Apple requires form_post when a scope such as email is requested.
                builder.appendQueryParameter("response_mode", "form_post")
                val url = builder.build().toString()
                val attempt = AuthenticationAttempt(url, redirectUri, state)
                val dialog = AppleSignInDialogFragment()
                val bundle = Bundle()
                bundle.putParcelable("authenticationAttempt", attempt)
                dialog.arguments = bundle
                // The dialog reports through the handler built above.
                dialog.callback = ForwardingCallback(onResult, 1)
                dialog.show(fragmentManager, "sign_in_with_apple")
                Unit
            }
            else -> {
                // Toolbar with search for the list screen
                val fragment = target as BaseMediaListFragment<*, *>
                val config = it as ToolbarConfig
                config.toolbarId = 2131361909
                config.title = fragment.toolbarTitle()
                config.menuId = 2131689473
                val queryListenerFactory = SearchQueryListener(fragment)
                // Cleared so no earlier close handler stays attached.
                config.closeListener = null
                // Typing in the search field filters the list.
                config.queryTextListener = queryListenerFactory as SearchView.OnQueryTextListener
                Unit
            }
        }
    }
}
