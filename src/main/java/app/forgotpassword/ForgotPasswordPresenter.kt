package app.forgotpassword

import android.content.Intent
import android.net.Uri
import java.util.Locale
import player.analytics.Analytics
import zumba.com.syncplay.constants.AppConstants
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import zumba.com.syncplay.api.ApiService
import zumba.com.syncplay.view.login.forgotpassword.ForgotPasswordActivity

class ForgotPasswordPresenter(val apiService: ApiService,
                              val analytics: Analytics,
                              val uiScheduler: Scheduler,
                              val networkScheduler: Scheduler) {

    var view: ForgotPasswordActivity? = null

    val emailSubject = PublishSubject.create<String>()
    val disposables = CompositeSubscription()

    /** The screen the presenter reports to ([view]); throws when none is set. */
    var delegate: ForgotPasswordActivity
        get() = view!!
        set(value) {
            view = value
        }

    /** The presenter's reset subscriptions ([disposables]). */
    val resetSubscription: CompositeSubscription
        get() = disposables

    init {
        analytics.trackEvent(Analytics.AnalyticsScreen.ACCOUNT, "reset_password")

        disposables.add(emailSubject.flatMap {
            // A refused request (e.g. an unknown email) shows the server's error and keeps the form usable.
            apiService.resetPassword(it).observeOn(uiScheduler)
                .doOnError { error -> view?.onPasswordRequestFailed(error) }
                .onErrorResumeNext(Observable.empty())
        }.subscribe {
            view?.onPasswordRequested()
        })
    }

    /**
     * Asks for the reset mail for [email]: the screen shows its progress until the answer arrives.
     */
    fun resetPassword(email: String) {
        view?.showProgress(true)
        emailSubject.onNext(email)
    }

    /**
     * Opens the help pages in the browser, in the user's language.
     */
    fun onHelpClicked() {
        val activity = view ?: return
        val url = AppConstants.getFaqUrl(Locale.getDefault().language)
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

}
