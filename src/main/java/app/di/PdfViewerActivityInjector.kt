/*
 * Injects PdfViewerActivity's base-activity fields and builds its PdfViewerViewModel around the
 * URL carried in the launching intent. inject() takes app-wide objects from appComponent, makes a
 * new ScreenTracker and a new dispatching injector, and then builds the view model. The
 * dispatching injector maps the 17 app-level activity and service classes to appComponent's
 * factories. It also maps SharedDialogFragment to this injector's own
 * PdfSharedDialogInjectorFactory, so that dialog is injected the PDF viewer's way while hosted
 * here.
 */
package app.di

import app.module.ScreenTrackerFactory
import app.shared.SharedDialogFragment
import app.util.NullChecks
import app.webview.PdfViewerViewModel
import com.google.common.collect.ImmutableMap
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Provider
import zumba.com.syncplay.audio.MediaService
import zumba.com.syncplay.firebase.messaging.FirebaseMessagingService
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity
import zumba.com.syncplay.view.categories.select.SelectCategoryMediaActivity
import zumba.com.syncplay.view.login.LoginActivity
import zumba.com.syncplay.view.login.forgotpassword.ForgotPasswordActivity
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.maintenance.MaintenanceActivity
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity
import zumba.com.syncplay.view.quicktips.SingleTipActivity
import zumba.com.syncplay.view.quicktips.firstexperience.QuickTipsActivity
import zumba.com.syncplay.view.switchdevice.OtherDevicePlayingActivity
import zumba.com.syncplay.view.trim.TrimActivity
import zumba.com.syncplay.view.update.AppUpdateActivity
import zumba.com.syncplay.view.video.VideoPlayerActivity
import zumba.com.syncplay.view.webview.PdfViewerActivity

class PdfViewerActivityInjector(@JvmField val appComponent: AppComponent,
                                @JvmField val activity: PdfViewerActivity) :
    AndroidInjector<PdfViewerActivity> {
    override fun inject(pdfViewerActivity: PdfViewerActivity) {
        // The viewer is a BaseActivity: its base's fields, as TrimActivityInjector sets them.
        pdfViewerActivity.activityCallbacks = appComponent.activityCallbacks.get()
        pdfViewerActivity.switchDevicesManager = appComponent.switchDevicesManager.get()
        // A new ScreenTrackerFactory is made and asked once per inject() call with no caching,
        // unlike MainActivityInjector's SingleCheck provider.
        pdfViewerActivity.eventLogger = ScreenTrackerFactory(appComponent.appModule).get()
        pdfViewerActivity.fragmentInjector = androidInjector()
        // The URL is read from the constructor's activity, not the inject() argument. A missing
        // "extra_url" extra makes !! throw before the view model exists, which leaves presenter
        // unset while the earlier fields are already assigned.
        pdfViewerActivity.presenter =  PdfViewerViewModel(
            appComponent.context.get(), appComponent.apiService.get(),
            appComponent.mainScheduler.get(),
            activity.intent.getStringExtra("extra_url")!!.also { NullChecks.checkNotNull(it) }
        )
    }

    /**
     * Created once with this injector, so every dispatching injector it builds hands out the same
     * object for SharedDialogFragment. androidInjector() reads it only after construction, when it
     * is already set.
     */
    @JvmField
    val bindingsSubcomponent: PdfSharedDialogInjectorFactory =
        PdfSharedDialogInjectorFactory(this)

    /**
     * Called from inject(); each call builds a fresh map and dispatching injector.
     */
    fun androidInjector(): DispatchingAndroidInjector<Any> {
        val builder: ImmutableMap.Builder<Class<*>, Provider<AndroidInjector.Factory<*>>>
        // 18 is the 17 shared entries plus SharedDialogFragment; the number only presizes the
        // builder.
        builder = ImmutableMap.builderWithExpectedSize<Class<*>, Provider<AndroidInjector.Factory<*>>>(18)
        builder.put(MainActivity::class.java, appComponent.mainActivityInjectorFactory)
        builder.put(LoginActivity::class.java, appComponent.loginActivityInjectorFactory)
        builder.put(ForgotPasswordActivity::class.java, appComponent.forgotPasswordActivityInjectorFactory)
        builder.put(MaintenanceActivity::class.java, appComponent.maintenanceActivityInjectorFactory)
        builder.put(VideoPlayerActivity::class.java, appComponent.videoPlayerActivityInjectorFactory)
        builder.put(AudioPlayerActivity::class.java, appComponent.audioPlayerActivityInjectorFactory)
        builder.put(OtherDevicePlayingActivity::class.java, appComponent.otherDevicePlayingActivityInjectorFactory)
        builder.put(AppUpdateActivity::class.java, appComponent.appUpdateActivityInjectorFactory)
        builder.put(TrimActivity::class.java, appComponent.trimActivityInjectorFactory)
        builder.put(ModifyPlaylistActivity::class.java, appComponent.modifyPlaylistActivityInjectorFactory)
        builder.put(SelectCategoryMediaActivity::class.java, appComponent.selectCategoryMediaActivityInjectorFactory)
        builder.put(AddToPlaylistActivity::class.java, appComponent.addToPlaylistActivityInjectorFactory)
        builder.put(QuickTipsActivity::class.java, appComponent.quickTipsActivityInjectorFactory)
        builder.put(SingleTipActivity::class.java, appComponent.singleTipActivityInjectorFactory)
        builder.put(PdfViewerActivity::class.java, appComponent.pdfViewerActivityInjectorFactory)
        builder.put(MediaService::class.java, appComponent.mediaServiceInjectorFactory)
        builder.put(FirebaseMessagingService::class.java, appComponent.firebaseMessagingServiceInjectorFactory)
        // No cast is needed here because PdfSharedDialogInjectorFactory's declared type already
        // fits the map's value type.
        builder.put(SharedDialogFragment::class.java, bindingsSubcomponent)
        // With an empty string-keyed map, dispatch goes by exact class.
        return DispatchingAndroidInjector_Factory.newInstance(
            builder.build(), ImmutableMap.of<String, Provider<AndroidInjector.Factory<*>>>()
        )
    }
}
