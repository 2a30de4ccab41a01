/*
 * Injects a VideoPlayerActivity and builds the dispatcher its fragments use. The constructor wires
 * six leaf factories and a ComponentProviderFactory to this object, and it sets up a cached screen
 * tracker and a DoubleCheck VideoPresenter built from the activity's module. createInjector() puts
 * the 17 app-level factories next to those seven local ones. inject() fills both the activity's
 * own fields and its BaseActivity fields. VideoSubcomponentBuilder later reads playerProvider and
 * calls createInjector() again, so the playlist page gets the same presenter but a dispatcher of
 * its own.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.SingleCheck;
import dagger.internal.DoubleCheck;
import dagger.android.DispatchingAndroidInjector_Factory;
import android.content.ComponentCallbacks;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.imageloading.ImageLoader;
import app.miniplayer.MiniPlayerFragment;
import mirorix.MiroRixFragment;
import app.ui2.PlayerStateStreams;
import app.playlist3.PlaylistBottomSheet;
import app.playlist.options2.PlaylistVideoOptionsFragment;
import app.player.ui.ScreenTracker;
import app.playlist.options.PlaylistSongOptionsFragment;
import app.module.ScreenTrackerFactory;
import app.videos.options.VideoOptionsFragment;
import player.playlist.VideoPlayerListFragment;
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
import zumba.com.syncplay.view.video.PresenterFactory;
import zumba.com.syncplay.view.video.VideoPlayerActivity;
import zumba.com.syncplay.view.video.VideoPresenter;
import zumba.com.syncplay.view.webview.PdfViewerActivity;

public final class VideoPlayerSubcomponentImpl implements AndroidInjector<ComponentCallbacks>, RecordModule {
  /**
   * Set before the constructor body runs, so the leaf factories and builderFactory can be handed
   * this subcomponent.
   */
  public final VideoPlayerSubcomponentImpl self = this;

  /**
   * Six leaf factories, each built over self and each the entry for one option, sheet or player
   * fragment in createInjector().
   */
  public final ServiceLeafFactory injectorFactory;
  public final ServiceLeafFactoryTwo injectorFactory2;
  public final ServiceLeafFactoryThree injectorFactory3;
  public final ServiceLeafFactoryFive injectorFactory4;
  public final ServiceLeafFactoryEight injectorFactory5;
  public final ServiceLeafFactoryEleven injectorFactory6;
  /**
   * Registered for VideoPlayerListFragment; each of its get() calls yields a new
   * VideoSubcomponentBuilder over this object.
   */
  public final ComponentProviderFactory builderFactory;
  public final AppComponent appComponent;

  /**
   * SingleCheck caches the first ScreenTracker, so later inject() calls on this object reuse it.
   */
  public final Provider<ScreenTracker> clockProvider;

  /**
   * One VideoPresenter per subcomponent, shared by inject(), by PlayerStateStreams and by the
   * playlist page's PlaylistStore.
   */
  public final Provider<VideoPresenter> playerProvider;

  /**
   * The module is handed only to PresenterFactory and is not kept as a field.
   */
  public VideoPlayerSubcomponentImpl(AppComponent appComponent, VideoPlayerActivity.VideoPlayerModule module) {
    this.appComponent = appComponent;

    this.clockProvider =
        SingleCheck.provider(new ScreenTrackerFactory(appComponent.appModule));
    this.injectorFactory = new ServiceLeafFactory(self);
    this.injectorFactory2 = new ServiceLeafFactoryTwo(self);
    this.injectorFactory3 = new ServiceLeafFactoryThree(self);
    this.injectorFactory4 = new ServiceLeafFactoryFive(self);
    this.injectorFactory5 = new ServiceLeafFactoryEight(self);
    this.injectorFactory6 = new ServiceLeafFactoryEleven(self);
    this.builderFactory = new ComponentProviderFactory(self);
    // The presenter's inputs are gathered here as providers, but the presenter itself is built
    // only on the first get().
    this.playerProvider =
        DoubleCheck.provider(
            new PresenterFactory(
                module,
                appComponent.videoRepository,
                appComponent.trimmerProvider,
                appComponent.pushModule,
                appComponent.uiSchedulerProvider,
                appComponent.mediaUsageDao));
  }

  /**
   * Builds a new map and a new dispatcher per call: 17 app-level entries + 6 leaf factories +
   * builderFactory = 24 keys, the expected size. Keys must be distinct, since Guava's build()
   * throws on a repeated key.
   */
  public final DispatchingAndroidInjector<Object> createInjector() {
    ImmutableMap.Builder injectorFactories = ImmutableMap.builderWithExpectedSize(24);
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
            injectorFactory)
        .put(
            MiroRixFragment.class,
            injectorFactory2)
        .put(
            VideoOptionsFragment.class,
            injectorFactory3)
        .put(
            PlaylistBottomSheet.class,
            injectorFactory4)
        .put(
            PlaylistSongOptionsFragment.class,
            injectorFactory5)
        .put(
            PlaylistVideoOptionsFragment.class,
            injectorFactory6)
        .put(
            VideoPlayerListFragment.class,
            builderFactory);
    // The string-keyed map is empty, so fragments are dispatched by class alone.
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories.build(), ImmutableMap.of());
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // Throws ClassCastException for anything but a VideoPlayerActivity.
    VideoPlayerActivity activity = (VideoPlayerActivity) callbacks;
    activity.filterProvider = appComponent.emptyProvider.get();
    activity.playbackProvider = appComponent.playbackProvider.get();
    activity.screenTracker = clockProvider.get();
    // This dispatcher is built once and then reused below as the base's fragmentInjector.
    activity.androidInjector = createInjector();
    // The screen is a BaseActivity: the same values are its base's.
    activity.activityCallbacks = activity.filterProvider;
    activity.switchDevicesManager = activity.playbackProvider;
    activity.eventLogger = activity.screenTracker;
    activity.fragmentInjector = activity.androidInjector;
    activity.audioSession = appComponent.pushModule.get();
    activity.sessionRepository = appComponent.sessionRepositoryProvider.get();
    activity.networkStatusManager = appComponent.tipsProvider.get();
    // The DoubleCheck provider returns this same VideoPresenter on the next line, so presenter and
    // PlayerStateStreams work on one instance.
    activity.presenter = playerProvider.get();
    activity.playerUiPresenter =
        new PlayerStateStreams(appComponent.trimmerProvider.get(), playerProvider.get());
    // The same trimmerProvider value also feeds PlayerStateStreams above; whether it is one
    // instance depends on that provider's scope.
    activity.videoSession = appComponent.trimmerProvider.get();
    // A new ImageLoader is made on each inject(), over the app resource provider.
    activity.imageLoader = new ImageLoader(appComponent.resourceProvider.get());
    activity.googleCast = appComponent.settingsProvider.get();
    activity.castHelper = appComponent.trackProvider.get();
    activity.remoteRoutes = appComponent.downloadRepositoryProvider.get();
  }
}
