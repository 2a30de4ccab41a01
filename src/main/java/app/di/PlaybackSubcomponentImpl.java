/*
 * Injects an EditPlaylistFragment that can sit under either of two host injectors. The constructor
 * binds a cached EditPlaylistViewModel to this fragment and two leaf factories to this object.
 * createInjector() then builds the fragment's dispatcher: an instanceof test on module picks the
 * host-specific fragment entries, which join the 17 app-level factories and the two local leaf
 * factories. inject() gives the fragment that dispatcher, the cached view model and the pushModule
 * value.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import dagger.android.DispatchingAndroidInjector_Factory;
import android.content.ComponentCallbacks;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.cache.callbacks.EditPlaylistFragment;
import app.cache.callbacks.EditPlaylistViewModel;
import app.cache.callbacks.PlaylistDialogProvider;
import app.miniplayer.MiniPlayerFragment;
import app.playlist.ui.AddToPlaylistDialog;
import app.music.MusicListFragment;
import app.ui.video.VideoListFragment;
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
import zumba.com.syncplay.view.playlist.create.PlaylistNameFragment;
import zumba.com.syncplay.view.quicktips.SingleTipActivity;
import zumba.com.syncplay.view.quicktips.firstexperience.QuickTipsActivity;
import zumba.com.syncplay.view.switchdevice.OtherDevicePlayingActivity;
import zumba.com.syncplay.view.trim.TrimActivity;
import zumba.com.syncplay.view.update.AppUpdateActivity;
import zumba.com.syncplay.view.video.VideoPlayerActivity;
import zumba.com.syncplay.view.webview.PdfViewerActivity;

public final class PlaybackSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  /**
   * Set before the constructor body runs, so both leaf factories can be handed this subcomponent.
   */
  public final PlaybackSubcomponentImpl self = this;

  /**
   * Supplies the 17 shared activity and service factories and the providers behind the view model.
   */
  public final AppComponent appComponent;

  /** The host activity's injector: MainActivityComponent (ModifyPlaylistActivity) or AddToPlaylistSubcomponentImpl. */
  public final AndroidInjector module;

  /**
   * The dispatcher entry for MusicListFragment.
   */
  public final ActivityLeafFactorySix activityInjectorFactory;

  /**
   * The dispatcher entry for VideoListFragment.
   */
  public final ActivityLeafFactoryNine serviceInjectorFactory;

  /**
   * The cached view model, built once by PlaylistDialogProvider from the module holder, this
   * fragment, the playlist repository, the session and the UI scheduler.
   */
  public final Provider<EditPlaylistViewModel> sessionProvider;

  /**
   * The fragment passed here is wrapped in an InstanceFactory, so this injector belongs to that
   * fragment; the view model itself is built on the first get(), not here.
   */
  public PlaybackSubcomponentImpl(AppComponent appComponent, AndroidInjector module,
      EditPlaylistFragment.EmptyHolder preloaderModule, EditPlaylistFragment codeAudioModelFactoryProvider) {
    this.appComponent = appComponent;
    this.module = module;

    this.activityInjectorFactory = new ActivityLeafFactorySix(self);
    this.serviceInjectorFactory = new ActivityLeafFactoryNine(self);
    this.sessionProvider =
        DoubleCheck.provider(
            new PlaylistDialogProvider(
                preloaderModule,
                InstanceFactory.create(codeAudioModelFactoryProvider),
                appComponent.playlistRepositoryProvider,
                appComponent.sessionProvider,
                appComponent.uiSchedulerProvider));
  }

  /**
   * Builds a new map and a new dispatcher per call. With a MainActivityComponent host the map gets
   * 3 host entries + 17 app-level + 2 local = 22 keys, the expected size. With an
   * AddToPlaylistSubcomponentImpl host it gets 2 + 17 + 2 = 21.
   */
  public final DispatchingAndroidInjector<Object> createInjector() {
    ImmutableMap.Builder injectorFactories = ImmutableMap.builderWithExpectedSize(22);
    // Guava's build() throws on a duplicate key, so each class may appear only once. A class
    // missing here cannot be injected through the returned dispatcher.
    // The host's own fragment entries, by host.
    if (module instanceof AddToPlaylistSubcomponentImpl) {
      // Under this host, EditPlaylistFragment lookups through the returned dispatcher go to the
      // host's factory, not to this object.
      AddToPlaylistSubcomponentImpl host = (AddToPlaylistSubcomponentImpl) module;
      injectorFactories
          .put(AddToPlaylistDialog.class, host.playerModuleActivityInjectorFactory)
          .put(EditPlaylistFragment.class, host.playerModuleServiceInjectorFactory);
    } else {
      // Any module that is not an AddToPlaylistSubcomponentImpl is cast here, so a host of a third
      // type makes createInjector() throw ClassCastException.
      MainActivityComponent host = (MainActivityComponent) module;
      injectorFactories
          .put(MiniPlayerFragment.class, host.subcomponentBuilder)
          .put(PlaylistNameFragment.class, host.fragmentBuilder)
          .put(EditPlaylistFragment.class, host.serviceBuilder);
    }
    // None of the shared keys below repeats a host key from either branch, which build() would
    // reject.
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
            MusicListFragment.class,
            activityInjectorFactory)
        .put(
            VideoListFragment.class,
            serviceInjectorFactory);
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories.build(), ImmutableMap.of());
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // Throws ClassCastException for anything but an EditPlaylistFragment.
    EditPlaylistFragment fragment = (EditPlaylistFragment) callbacks;
    fragment.injector = createInjector();
    // DoubleCheck hands back the same view model on repeated inject() calls of this object.
    fragment.presenter = sessionProvider.get();
    // This comes from the same pushModule provider that AudioPlayerSubcomponentImpl passes to its
    // view model.
    fragment.audioSession = appComponent.pushModule.get();
    // Requested without keeping the result.
    appComponent.sessionProvider.get();
  }
}
