/*
 * Runs one of several small handlers through a single Function1, chosen by the opcode fixed at
 * construction. invoke casts target and p1 to the types the chosen handler needs, so a target or
 * argument of another type throws ClassCastException. Some handlers are predicates or mappers that
 * return a value: the enabled flag, a not-finishing check, filtered plays and a playing stream.
 * Others mutate the target or navigate and return Unit. The login handler validates the input
 * fields before it starts a request and keeps that request's subscription in the presenter's
 * disposables.
 */
package app.music

import android.os.Bundle
import android.widget.TextView
import qualarel.com.zumbacommons.extensions.passIfTrue
import categories2.CategoriesFragment
import app.categories.CategoriesListFragment as CategoryDetailsFragment
import databinding.ViewPagerBinding
import android.app.Activity as HostActivity
import login.LoginFragment
import app.login3.LoginFragment as LoginScreenFragment
import login.LoginError
import media.play.MediaPlay
import mediaservice.MediaServiceState
import okhttp3.ResponseBody
import app.playback.BaseMediaService as PlaybackController
import app.audio.player.PlayersManager
import app.preferences.AppPreferences
import session.SessionFragment
import app.video.ui.VideoHeaderViewHolder
import extensions.KeyboardUtils as KeyboardHelper
import zumba.com.syncplay.analytics.mediaplays.MediaPlaysJobService
import zumba.com.syncplay.api.model.AudioPlay
import zumba.com.syncplay.api.model.Category
import rx.Observable

// Runs the handler selected by opcode against target; any other opcode uses the last handler.
class ActionFunction2(val target: Any?, val opcode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(opcode) {
            // Returns the item's enabled flag; p1 is ignored.
            0 -> with(target as MusicListItem) {
                val it = p1 as Void?
                return enabled
            }
            1 -> with(target as PlaybackController){
                val enable = p1 as Boolean?
                skipCommandEnabled = enable!!
                return Unit
            }
            2 -> with(target as HostActivity){
                val it = p1 as Boolean?
                return !isFinishing
            }
            3 -> with(target as VideoHeaderViewHolder) {
                val it = p1 as Unit?
                categoriesManager.close()
                return Unit
            }
            4 -> with(target as CategoriesFragment) {
                val value = p1 as Category
                // The category goes to the details fragment as a serializable argument under
                // "extras_category".
                val listFragment = CategoryDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("extras_category", value)
                    }
                }
                openFragment(listFragment)
                return Unit
            }
            5 -> (target as MediaPlaysJobService).run {
                val p1 = p1 as List<MediaPlay>
                // Keeps plays whose type is exactly "audio" and converts each one; for example
                // [audio, video, audio] yields two AudioPlay, and an empty list yields an empty
                // list.
                return p1.filter { it.type == "audio" }
                        .map { AudioPlay.fromMediaPlay(it) }
            }
            6 -> with(target as SessionFragment) {
                val any = p1 as Void?
                state().closeRequests.onNext(null)
                return Unit
            }
            7 -> with(target as LoginFragment) {
                val unit = p1 as Unit?
                KeyboardHelper.hide(requireActivity())
                clearErrors()
                val logic = presenter
                val email = (getEmailEdit() as TextView).getText().toString()
                val password = (getPasswordEdit() as TextView).getText().toString()
                var isDataCorrect = true
                // The two checks are independent, so blank email and blank password both show
                // their errors; for example "a@b" with "  " shows only EmptyPassword and sends no
                // request.
                if (email.isNullOrBlank()) {
                    (logic.delegate as LoginScreenFragment).showError(LoginError.EmptyEmail)
                    isDataCorrect = false
                }
                if (password.isNullOrBlank()) {
                    (logic.delegate as LoginScreenFragment).showError(LoginError.EmptyPassword)
                    isDataCorrect = false
                }
                // The request starts only when both fields are non-blank, and progress is shown
                // first.
                if (isDataCorrect) {
                    (logic.delegate as LoginScreenFragment).showProgress(true)
                    val interactor = logic.interactor
                    // POST user/authenticate; the answer is handled as any other login result.
                    val single = interactor.login(email, password)
                    // The subscription is added to the presenter's disposables so it is disposed
                    // along with them; every result, success or not, goes to handleState with a
                    // null second argument.
                    logic.disposables.add(single.subscribe { result -> logic.handleState(result, null) })
                }
                return Unit
            }
            8 -> with(target as ViewPagerBinding) {
                val position = p1 as Int?
                val viewPager = viewPager
                // A null position throws NullPointerException.
                // The pager scrolls smoothly to it.
                viewPager.setCurrentItem(position!!, true)
                return Unit
            }
            9 -> with(target as AppPreferences) {
                val it = p1 as ResponseBody
                // The response body is not read; its arrival alone marks the advertiser id as
                // sent.
                advertiserIdSent = true
                return Unit
            }
        }
        // Maps a service state to a stream: an Active state with a current player gives its
        // true-only playing stream; an Active state with no player gives an empty stream; Inactive
        // or Released gives a single false.
        with(target as PlayersManager) {
            val it = p1 as MediaServiceState?
            if (it is MediaServiceState.Active) {
                val player = currentPlayer() ?: return Observable.empty<Any>()
                // The player's playing changes, its current state first; only true passes.
                return player.getPlayerEvents().isPlayingStream.startWith(player.getPlayer().isPlaying).passIfTrue()
            }
            // Any other state, including a null p1, gives an empty stream rather than false.
            if (it !is MediaServiceState.Inactive && it !is MediaServiceState.Released) {
                return Observable.empty<Any>()
            }
            return Observable.just(false)
        }
    }
}
