/*
 * Injects a PlaylistDetailsFragment and builds the dispatcher its child fragments use. The
 * constructor wires three leaf factories to this object and then chains two DoubleCheck providers:
 * a playlist id bound to the fragment and its module, and a PlaylistViewModel factory that reads
 * that id along with many AppComponent providers. createInjector() merges the app-level activity
 * and service factories, 27 fragment factories taken from the host MainActivityInjector, and the
 * three local leaf factories. inject() then gives the fragment that dispatcher, the cached
 * presenter and the session; the getters hand the same providers and dispatcher to other code.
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

import app.apprate.AppRateDialog;
import categories2.CategoriesFragment;
import categories.CategoryFragment;
import app.categories.CategoriesListFragment;
import crossfade.CrossfadeDialog;
import app.pelvetor.DevDashboardFragment;
import app.favorites.FavoriteVideosFragment;
import feedback.FeedbackDialogFragment;
import app.filters.FiltersFragment;
import app.filters.FiltersPresenter;
import app.filters.FiltersPresenterFactory;
import app.home.HomeFragment;
import app.miniplayer.MiniPlayerFragment;
import music.MusicHomeFragment;
import mirorix.MiroRixFragment;
import app.playlist.PlaylistDetailsFragment;
import app.playlist.PlaylistIdProvider;
import app.playlist.PlaylistPresenterFactory;
import app.playlist.PlaylistViewModel;
import app.playlist.ReadyForClassDialog;
import app.callbacks2.PlaylistFragment;
import app.playlist2.PlaylistModifyFragment;
import app.playlist3.DeletePlaylistConfirmDialog;
import app.playlist3.PlaylistBottomSheet;
import playlists.PlaylistsFragment;
import app.playlist.options2.PlaylistVideoOptionsFragment;
import app.search.SearchFragment;
import settings.SettingsFragment;
import app.playlist.options.PlaylistSongOptionsFragment;
import songlist.SongsFragment;
import app.view.callbacks.TipListFragment;
import app.videos.options.VideoOptionsFragment;
import app.videos.AllVideosFragment;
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

public final class MainContentSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  /**
   * Assigned before the constructor body runs, so the three leaf factories below hold this object
   * while every Provider field is still null.
   */
  public final MainContentSubcomponentImpl self = this;

  /**
   * Supplies the 17 shared activity and service factories and the providers the presenter factory
   * needs.
   */
  public final AppComponent appComponent;

  /**
   * The host activity's injector, which supplies the 27 fragment factories put into the dispatcher
   * map.
   */
  public final MainActivityInjector module;

  /**
   * The dispatcher entry for PlaylistFragment.
   */
  public final ServiceLeafFactoryFour contentInjectorFactory;

  /**
   * The dispatcher entry for PlaylistModifyFragment.
   */
  public final ActivityLeafFactorySeven settingsInjectorFactory;

  /**
   * The dispatcher entry for FiltersFragment.
   */
  public final ActivityLeafFactoryTen downloadInjectorFactory;

  /**
   * The cached playlist id for this fragment, computed once by PlaylistIdProvider from the module
   * and the fragment instance.
   */
  public final Provider<Long> timestampProvider;

  /**
   * Every get() after the first returns the same PlaylistViewModel, so inject() and holders of
   * getPlaylistSelectionProvider() share one presenter.
   */
  public final Provider<PlaylistViewModel> searchProvider;

  /**
   * The cached FiltersPresenter, built from the app session provider on its first get().
   */
  public final Provider<FiltersPresenter> historyProvider;

  public MainContentSubcomponentImpl(AppComponent appComponent, MainActivityInjector module,
      PlaylistDetailsFragment.Module preloaderModule, PlaylistDetailsFragment codeAudioModelFactoryProvider) {
    this.appComponent = appComponent;
    this.module = module;

    this.contentInjectorFactory = new ServiceLeafFactoryFour(self);
    this.settingsInjectorFactory = new ActivityLeafFactorySeven(self);
    this.downloadInjectorFactory = new ActivityLeafFactoryTen(self);
    // The InstanceFactory wraps the fragment this subcomponent was made for, so the id is tied to
    // that fragment; DoubleCheck computes it at most once.
    this.timestampProvider =
        DoubleCheck.provider(
            new PlaylistIdProvider(
                preloaderModule,
                (InstanceFactory<PlaylistDetailsFragment>)
                InstanceFactory.create(codeAudioModelFactoryProvider)));
    // This must follow timestampProvider because PlaylistPresenterFactory is handed that provider,
    // so the presenter sees the same id. Nothing is built here; the presenter is created on the
    // first get().
    this.searchProvider =
        DoubleCheck.provider(
            new PlaylistPresenterFactory(
                preloaderModule,
                timestampProvider,
                appComponent.playlistRepositoryProvider,
                appComponent.schedulerProvider,
                appComponent.ioSchedulerProvider,
                appComponent.userSessionProvider,
                appComponent.serviceModule,
                appComponent.tipsProvider));
    this.historyProvider =
        DoubleCheck.provider(new FiltersPresenterFactory(appComponent.sessionProvider));
  }

  /** The provider of the screen's playlist id ({@link #timestampProvider}). */
  public final Provider<Long> getPlaylistIdProvider() {
    return timestampProvider;
  }

  /** The provider of the playlist screen's presenter ({@link #searchProvider}). */
  public final Provider<PlaylistViewModel> getPlaylistSelectionProvider() {
    return searchProvider;
  }

  /** The dispatching injector of this screen's fragments ({@link #createInjector()}). */
  public final DispatchingAndroidInjector<Object> androidInjector() {
    // Each call yields a new dispatcher over a new map; the three local leaf factories inside it
    // are the same objects each time.
    return createInjector();
  }

  /**
   * Entries go in three groups: app-wide activities and services from appComponent, fragments
   * handled by the host module, and PlaylistFragment, PlaylistModifyFragment and FiltersFragment
   * handled by this object's leaf factories. Guava's build() throws IllegalArgumentException on a
   * repeated key, so each class must appear once. For example, categories3.CategoryFragment is a
   * different key from the imported categories.CategoryFragment, and it is written fully qualified
   * because the simple names clash.
   */
  public final DispatchingAndroidInjector<Object> createInjector() {
    // 47 = 17 app-level activities and services + 27 bindings from module + 3 local leaf
    // factories. The figure is only a sizing hint for the builder.
    ImmutableMap.Builder injectorFactories = ImmutableMap.builderWithExpectedSize(47);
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
            module.playerSubcomponent)
        .put(
            MiroRixFragment.class,
            module.searchSubcomponent)
        .put(
            VideoOptionsFragment.class,
            module.settingsSubcomponent)
        .put(
            PlaylistBottomSheet.class,
            module.tipsSubcomponent)
        .put(
            PlaylistSongOptionsFragment.class,
            module.playlistSubcomponent)
        .put(
            PlaylistVideoOptionsFragment.class,
            module.deviceSubcomponent)
        .put(
            HomeFragment.class,
            module.switchDeviceSubcomponent)
        .put(
            PlaylistsFragment.class,
            module.updateSubcomponent)
        .put(
            PlaylistDetailsFragment.class,
            module.trimSubcomponent)
        .put(
            MusicHomeFragment.class,
            module.modifyPlaylistSubcomponent)
        .put(
            SearchFragment.class,
            module.addToPlaylistSubcomponent)
        .put(
            SongsFragment.class,
            module.quickTipsSubcomponent)
        .put(
            AllVideosFragment.class,
            module.pdfViewerSubcomponent)
        .put(
            FavoriteVideosFragment.class,
            module.mediaServiceSubcomponent)
        .put(
            CategoryFragment.class,
            module.messagingServiceSubcomponent)
        .put(
            CategoriesListFragment.class,
            module.loginSubcomponent)
        .put(
            CategoriesFragment.class,
            module.maintenanceSubcomponent)
        .put(
            categories3.CategoryFragment.class,
            module.forgotPasswordSubcomponent)
        .put(
            SettingsFragment.class,
            module.videoPlayerSubcomponent)
        .put(
            TipListFragment.class,
            module.appUpdateSubcomponent)
        .put(
            DevDashboardFragment.class,
            module.fragmentSubcomponent)
        .put(
            FeedbackDialogFragment.class,
            module.dialogSubcomponent)
        .put(
            CrossfadeDialog.class,
            module.serviceSubcomponent)
        .put(
            PlaylistNameFragment.class,
            module.playlistNameSubcomponent)
        .put(
            ReadyForClassDialog.class,
            module.viewSubcomponent)
        .put(
            DeletePlaylistConfirmDialog.class,
            module.providerSubcomponent)
        .put(
            AppRateDialog.class,
            module.helperSubcomponent)
        .put(
            PlaylistFragment.class,
            contentInjectorFactory)
        .put(
            PlaylistModifyFragment.class,
            settingsInjectorFactory)
        .put(
            FiltersFragment.class,
            downloadInjectorFactory);
    // The string-keyed map is empty, so dispatch goes by class alone, and a fragment class missing
    // from the first map cannot be injected through the result.
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories.build(), ImmutableMap.of());
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // Throws ClassCastException for anything but a PlaylistDetailsFragment.
    PlaylistDetailsFragment fragment = (PlaylistDetailsFragment) callbacks;
    // The fragment's children resolve through a dispatcher that includes this object's three leaf
    // factories.
    fragment.injector = createInjector();
    // The first call builds the id and then the PlaylistViewModel; later inject() calls on this
    // object get that same instance.
    fragment.presenter = searchProvider.get();
    // The session comes from the app-level provider, not from anything local to this subcomponent.
    fragment.factory = appComponent.sessionProvider.get();
  }
}
