package app.forgotpassword

import player.analytics.Analytics
import zc.h_2
import zumba.com.syncplay.api.ApiService
import zumba.com.syncplay.view.login.forgotpassword.ForgotPasswordActivity

class ForgotPasswordPresenter(val apiService: ApiService,
                              val analytics: Analytics,
                              val uiScheduler: h_2,
                              val networkScheduler: h_2) {

    var view: ForgotPasswordActivity? = null

    val emailSubject = Pc.b_2.L<String>()
    val disposables = Qc.b_2()

    init {
        analytics.trackEvent(Analytics.AnalyticsScreen.ACCOUNT, "reset_password")

        disposables.a(emailSubject.D {
            apiService.requestNewPassword(it)
        }.z {
            view?.onPasswordRequested()
        })
    }

}
