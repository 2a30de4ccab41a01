/*
 * Injects TrimActivity's base-activity fields and builds its TrimViewModel around the playlist id
 * from the launching intent. inject() takes app-wide objects from appComponent, the ScreenTracker
 * from this injector's presenterProvider, and a new dispatching injector from androidInjector().
 * That injector maps the 17 app-level activity and service classes to appComponent's factories,
 * plus SharedDialogFragment to this injector's PlaylistProviderFactory. As a result, dialogs of
 * that class shown here use the trim-specific factory.
 */
package app.di

import app.module.ScreenTrackerFactory
import app.player.ui.ScreenTracker
import app.provision.SingleCache
import app.provision.ValueProvider
import app.shared.SharedDialogFragment
import app.trim.TrimViewModel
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

class TrimActivityInjector(@JvmField val appComponent: AppComponent, companion: TrimActivity.Companion,
    @JvmField val activity: TrimActivity):
    AndroidInjector<TrimActivity> {
    /**
     * Fields are assigned in order and each get() runs as its line runs; audioSession is resolved
     * twice, once for the field and once for the view model.
     */
    override fun inject(trimActivity: TrimActivity) {
        trimActivity.activityCallbacks = appComponent.activityCallbacks.get()
        trimActivity.switchDevicesManager = appComponent.switchDevicesManager.get()
        trimActivity.eventLogger = presenterProvider.get()
        trimActivity.fragmentInjector = androidInjector()
        trimActivity.audioSession = appComponent.audioSession.get()
        // The playlist id comes from the constructor's activity, not the inject() argument.
        // Without an "extras_playlist_id" extra, getLongExtra returns -1, so TrimViewModel
        // receives -1 instead of inject() throwing as the PDF viewer does for its URL.
        trimActivity.presenter = TrimViewModel(appComponent.playlistsDao.get(),
            activity.intent.getLongExtra("extras_playlist_id",-1),appComponent.mainScheduler.get(),
            appComponent.audioSession.get()
        )
        trimActivity.analytics = appComponent.analytics.get()
    }

    /**
     * Declared after inject() but, as a property, set during construction, before inject() can
     * run; the same wrapped provider serves every inject() call on this injector.
     */
    @JvmField
    val presenterProvider: ValueProvider<ScreenTracker> =
        SingleCache.wrap(ScreenTrackerFactory(appComponent.appModule))

    /**
     * Builds a new map and dispatching injector on each call; it is called from inject() after
     * construction, when bindingsSubcomponent is already set.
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
        // The suppression covers the cast of PlaylistProviderFactory, which is checked against
        // Provider at run time while its generic factory type is not.
        @Suppress("UNCHECKED_CAST")
        builder.put(SharedDialogFragment::class.java, bindingsSubcomponent as Provider<AndroidInjector.Factory<*>>)
        // With an empty string-keyed map, dispatch goes by exact class.
        return DispatchingAndroidInjector_Factory.newInstance(
            builder.build(), ImmutableMap.of<String, Provider<AndroidInjector.Factory<*>>>()
        )
    }

    /**
     * Declared last, so initialized last; calling androidInjector() from a property initializer
     * placed above would read it unset.
     */
    @JvmField
    val bindingsSubcomponent: PlaylistProviderFactory =
        PlaylistProviderFactory(this)
}
