/*
 * Injects an AudioPlayerActivity: inject() casts the callbacks object and fills the activity's
 * fields from AppComponent's providers, from this object's cached screen tracker and from a
 * dispatcher built by createInjector(). That dispatcher maps the 17 app-level activity and service
 * classes to AppComponent's factories, and maps MiniPlayerFragment to audioInjectorFactory, which
 * is built over this object, so that fragment inside the player screen resolves through this
 * subcomponent. The constructor sets every field that createInjector() and inject() read, so it
 * must finish before either of them runs.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.SingleCheck;
import dagger.android.DispatchingAndroidInjector_Factory;
import android.content.ComponentCallbacks;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import playback2.AudioPlayerViewModel;
import app.imageloading.ImageLoader;
import app.miniplayer.MiniPlayerFragment;
import app.player.ui.ScreenTracker;
import app.module.ScreenTrackerFactory;
import zumba.com.syncplay.audio.MediaService;
import zumba.com.syncplay.firebase.messaging.FirebaseMessagingService;
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity;
import zumba.com.syncplay.view.categories.select.SelectCategoryMediaActivity;
import zumba.com.syncplay.view.login.LoginActivity;
import zumba.com.syncplay.view.login.forgotpassword.ForgotPasswordActivity;
import zumba.com.syncplay.view.main.MainActivity;
import zumba.com.syncplay.view.maintenance.MaintenanceActivity;
import zumba.com.syncplay.view.player.AudioPlayerActivity;
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity;
import zumba.com.syncplay.view.quicktips.SingleTipActivity;
import zumba.com.syncplay.view.quicktips.firstexperience.QuickTipsActivity;
import zumba.com.syncplay.view.switchdevice.OtherDevicePlayingActivity;
import zumba.com.syncplay.view.trim.TrimActivity;
import zumba.com.syncplay.view.update.AppUpdateActivity;
import zumba.com.syncplay.view.video.VideoPlayerActivity;
import zumba.com.syncplay.view.webview.PdfViewerActivity;

public final class AudioPlayerSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  /**
   * Set before the constructor body runs, so audioInjectorFactory can be handed this subcomponent
   * during construction.
   */
  public final AudioPlayerSubcomponentImpl self = this;

  /**
   * Supplies the app-level providers read by inject() and the 17 shared injector factories put
   * into the dispatcher map.
   */
  public final AppComponent appComponent;

  /**
   * SingleCheck caches the first ScreenTracker it builds without double-checked locking, so
   * repeated inject() calls on this object reuse one tracker.
   */
  public final Provider<ScreenTracker> clockProvider;

  /**
   * The factory registered for MiniPlayerFragment in createInjector(); the constructor builds it
   * from self and the constant 0.
   */
  public final AudioProviderSwitch audioInjectorFactory;

  /**
   * No ScreenTracker is created here; clockProvider only wraps a ScreenTrackerFactory over
   * appComponent.appModule until its first get().
   */
  public AudioPlayerSubcomponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;

    this.clockProvider =
        SingleCheck.provider(new ScreenTrackerFactory(appComponent.appModule));
    this.audioInjectorFactory = new AudioProviderSwitch(self,0);
  }

  /**
   * Builds a new map and a new dispatcher on each call. The map holds 17 app-level entries plus
   * MiniPlayerFragment, 18 keys in all, which matches the expected size given to the builder.
   * Guava's build() throws on a repeated key, so each class may be put only once.
   */
  public final DispatchingAndroidInjector<Object> createInjector() {
    ImmutableMap.Builder injectorFactories = ImmutableMap.builderWithExpectedSize(18);
    injectorFactories
        .put(
            MainActivity.class,
            appComponent.mainActivityInjectorFactory)
        .put(
            LoginActivity.class,
            appComponent.loginActivityInjectorFactory)
        .put(
            ForgotPasswordActivity.class,
            appComponent.forgotPasswordInjectorFactory)
        .put(
            MaintenanceActivity.class,
            appComponent.maintenanceInjectorFactory)
        .put(
            VideoPlayerActivity.class,
            appComponent.videoPlayerInjectorFactory)
        .put(
            AudioPlayerActivity.class,
            appComponent.audioPlayerInjectorFactory)
        .put(
            OtherDevicePlayingActivity.class,
            appComponent.otherDeviceInjectorFactory)
        .put(
            AppUpdateActivity.class,
            appComponent.appUpdateInjectorFactory)
        .put(
            TrimActivity.class,
            appComponent.trimInjectorFactory)
        .put(
            ModifyPlaylistActivity.class,
            appComponent.modifyPlaylistInjectorFactory)
        .put(
            SelectCategoryMediaActivity.class,
            appComponent.selectCategoryInjectorFactory)
        .put(
            AddToPlaylistActivity.class,
            appComponent.addToPlaylistInjectorFactory)
        .put(
            QuickTipsActivity.class,
            appComponent.quickTipsInjectorFactory)
        .put(
            SingleTipActivity.class,
            appComponent.singleTipInjectorFactory)
        .put(
            PdfViewerActivity.class,
            appComponent.pdfViewerInjectorFactory)
        .put(
            MediaService.class,
            appComponent.mediaServiceInjectorFactory)
        .put(
            FirebaseMessagingService.class,
            appComponent.firebaseMessagingInjectorFactory)
        .put(
            MiniPlayerFragment.class,
            audioInjectorFactory);
    // The string-keyed map is empty, so the dispatcher looks up factories by class alone, and a
    // class absent from the first map cannot be injected through it.
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories.build(), ImmutableMap.of());
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // The cast throws ClassCastException for anything but an AudioPlayerActivity, so this injector
    // must be registered for that class only.
    AudioPlayerActivity activity = (AudioPlayerActivity) callbacks;
    activity.filterProvider = appComponent.emptyProvider.get();
    activity.playbackProvider = appComponent.playbackProvider.get();
    activity.screenTracker = clockProvider.get();
    // A fresh dispatcher per inject(), whose MiniPlayerFragment entry points back to this
    // subcomponent.
    activity.androidInjector = createInjector();
    // A new AudioPlayerViewModel is built on each inject() from pushModule and playlistUsageDao;
    // it is not taken from a cached provider.
    activity.presenter =
        new AudioPlayerViewModel(
                appComponent.pushModule.get(), appComponent.playlistUsageDao.get());
    // Constructed without being assigned.
    new ImageLoader(appComponent.resourceProvider.get());
    // These last fields come straight from AppComponent providers, so whether repeated injections
    // share instances depends on how those providers are scoped.
    activity.castHelper = appComponent.trackProvider.get();
    activity.remoteRoutes = appComponent.downloadRepositoryProvider.get();
    activity.eventsBridge = appComponent.hashProvider.get();
    activity.audioSession = appComponent.audioSession.get();
    activity.navigationController = appComponent.navigationController.get();
  }
}
