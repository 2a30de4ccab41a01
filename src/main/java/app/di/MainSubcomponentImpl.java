/*
 * Injector for a SongsFragment. inject gives the fragment a child-fragment dispatcher and builds
 * its presenter, a TrackListFragment, from app-wide DAOs, schedulers and a memoised
 * FiltersPresenter. The dispatcher map draws on three sources: activity and service factories held
 * by appComponent, fragment subcomponent providers held by mainActivityInjector, and one factory
 * created here for FiltersFragment. That factory, ActivityInjectorFactory2, reads appComponent,
 * mainActivityInjector and self back from this instance when its get runs. A new map and
 * dispatcher are built on every inject.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.AndroidInjector;
import com.google.common.collect.ImmutableMap;
import android.content.ComponentCallbacks;

import dagger.android.DispatchingAndroidInjector;

import app.apprate.AppRateDialog;
import app.categories.CategoriesListFragment;
import app.pelvetor.DevDashboardFragment;
import app.favorites.FavoriteVideosFragment;
import app.filters.FiltersFragment;
import app.filters.FiltersPresenter;
import app.filters.FiltersPresenterFactory;
import app.home.HomeFragment;
import app.miniplayer.MiniPlayerFragment;
import app.playlist.PlaylistDetailsFragment;
import app.playlist.ReadyForClassDialog;
import app.playlist.options.PlaylistSongOptionsFragment;
import app.playlist.options2.PlaylistVideoOptionsFragment;
import app.playlist3.DeletePlaylistConfirmDialog;
import app.playlist3.PlaylistBottomSheet;
import app.search.SearchFragment;
import app.videos.AllVideosFragment;
import app.videos.options.VideoOptionsFragment;
import app.view.callbacks.TipListFragment;
import categories.CategoryFragment;
import categories2.CategoriesFragment;
import crossfade.CrossfadeDialog;
import feedback.FeedbackDialogFragment;
import mirorix.MiroRixFragment;
import music.MusicHomeFragment;
import playlists.PlaylistsFragment;
import settings.SettingsFragment;
import songlist.SongsFragment;
import songlist.TrackListFragment;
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

public final class MainSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final MainActivityInjector mainActivityInjector;

  /**
   * Passed out through ActivityInjectorFactory2, which hands it to each ListInjectorFactory it
   * builds.
   */
  public final MainSubcomponentImpl self = this;

  /**
   * Map value for FiltersFragment; each get on it creates a new ListInjectorFactory.
   */
  public final ActivityInjectorFactory2 filtersFragmentInjectorFactory;

  /**
   * Memoised by DoubleCheck, so every TrackListFragment presenter built by this subcomponent
   * receives one shared FiltersPresenter.
   */
  public final Provider<FiltersPresenter> filtersPresenterProvider;

  public MainSubcomponentImpl(AppComponent appComponent, MainActivityInjector mainActivityInjector,
      SongsFragment.Companion songslistmodule) {

    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;

    // Passing this from the constructor works because ActivityInjectorFactory2 only stores the
    // reference and reads the fields later, in get.
    this.filtersFragmentInjectorFactory = new ActivityInjectorFactory2(this);

    // The presenter factory gets the session Provider itself, not a resolved value.
    this.filtersPresenterProvider = DoubleCheck.provider(
        new FiltersPresenterFactory(appComponent.sessionProvider));
  }

  /**
   * The string-keyed map is empty, so a child fragment class outside the 45 Class keys finds no
   * factory in this dispatcher.
   */
  public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfInjectorFactory(),
        ImmutableMap.of());
  }

  private ImmutableMap getMapOfClassOfAndProviderOfInjectorFactory() {
    // The argument equals the 45 calls below: 17 app-wide entries, 27 from mainActivityInjector,
    // and 1 from this subcomponent.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(45);
    // The first 17 entries match, in key and provider, the first 17 in
    // AddToPlaylistSubcomponentImpl's map.
    builder.put(MainActivity.class, appComponent.mainActivityInjectorFactory);
    builder.put(LoginActivity.class, appComponent.loginActivityInjectorFactory);
    builder.put(ForgotPasswordActivity.class, appComponent.forgotPasswordInjectorFactory);
    builder.put(MaintenanceActivity.class, appComponent.maintenanceInjectorFactory);
    builder.put(VideoPlayerActivity.class, appComponent.videoPlayerInjectorFactory);
    builder.put(AudioPlayerActivity.class, appComponent.audioPlayerInjectorFactory);
    builder.put(OtherDevicePlayingActivity.class, appComponent.otherDeviceInjectorFactory);
    builder.put(AppUpdateActivity.class, appComponent.appUpdateInjectorFactory);
    builder.put(TrimActivity.class, appComponent.trimInjectorFactory);
    builder.put(ModifyPlaylistActivity.class, appComponent.modifyPlaylistInjectorFactory);
    builder.put(SelectCategoryMediaActivity.class, appComponent.selectCategoryInjectorFactory);
    builder.put(AddToPlaylistActivity.class, appComponent.addToPlaylistInjectorFactory);
    builder.put(QuickTipsActivity.class, appComponent.quickTipsInjectorFactory);
    builder.put(SingleTipActivity.class, appComponent.singleTipInjectorFactory);
    builder.put(PdfViewerActivity.class, appComponent.pdfViewerInjectorFactory);
    builder.put(MediaService.class, appComponent.mediaServiceInjectorFactory);
    builder.put(FirebaseMessagingService.class, appComponent.firebaseMessagingInjectorFactory);
    // Pair keys with providers by reading the key. Provider names don't follow the fragment they
    // serve; for example, SearchFragment maps to addToPlaylistSubcomponent.
    builder.put(MiniPlayerFragment.class, mainActivityInjector.playerSubcomponent);
    builder.put(MiroRixFragment.class, mainActivityInjector.searchSubcomponent);
    builder.put(VideoOptionsFragment.class, mainActivityInjector.settingsSubcomponent);
    builder.put(PlaylistBottomSheet.class, mainActivityInjector.tipsSubcomponent);
    builder.put(PlaylistSongOptionsFragment.class, mainActivityInjector.playlistSubcomponent);
    builder.put(PlaylistVideoOptionsFragment.class, mainActivityInjector.deviceSubcomponent);
    builder.put(HomeFragment.class, mainActivityInjector.switchDeviceSubcomponent);
    builder.put(PlaylistsFragment.class, mainActivityInjector.updateSubcomponent);
    builder.put(PlaylistDetailsFragment.class, mainActivityInjector.trimSubcomponent);
    builder.put(MusicHomeFragment.class, mainActivityInjector.modifyPlaylistSubcomponent);
    builder.put(SearchFragment.class, mainActivityInjector.addToPlaylistSubcomponent);
    builder.put(SongsFragment.class, mainActivityInjector.quickTipsSubcomponent);
    builder.put(AllVideosFragment.class, mainActivityInjector.pdfViewerSubcomponent);
    builder.put(FavoriteVideosFragment.class, mainActivityInjector.mediaServiceSubcomponent);
    builder.put(CategoryFragment.class, mainActivityInjector.messagingServiceSubcomponent);
    builder.put(CategoriesListFragment.class, mainActivityInjector.loginSubcomponent);
    builder.put(CategoriesFragment.class, mainActivityInjector.maintenanceSubcomponent);
    // categories.CategoryFragment and categories3.CategoryFragment are distinct classes, so both
    // can be keys without buildOrThrow seeing a duplicate.
    builder.put(categories3.CategoryFragment.class, mainActivityInjector.forgotPasswordSubcomponent);
    builder.put(SettingsFragment.class, mainActivityInjector.videoPlayerSubcomponent);
    builder.put(TipListFragment.class, mainActivityInjector.appUpdateSubcomponent);
    builder.put(DevDashboardFragment.class, mainActivityInjector.fragmentSubcomponent);
    builder.put(FeedbackDialogFragment.class, mainActivityInjector.dialogSubcomponent);
    builder.put(CrossfadeDialog.class, mainActivityInjector.serviceSubcomponent);
    builder.put(PlaylistNameFragment.class, mainActivityInjector.playlistNameSubcomponent);
    builder.put(ReadyForClassDialog.class, mainActivityInjector.viewSubcomponent);
    builder.put(DeletePlaylistConfirmDialog.class, mainActivityInjector.providerSubcomponent);
    builder.put(AppRateDialog.class, mainActivityInjector.helperSubcomponent);
    // A second put with the FiltersFragment key in this builder would make buildOrThrow throw
    // IllegalArgumentException.
    builder.put(FiltersFragment.class, filtersFragmentInjectorFactory);
    // The size passed to builderWithExpectedSize is only a capacity hint, so a count mismatch does
    // not fail; duplicate keys do.
    return builder.buildOrThrow();
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // Throws ClassCastException for anything other than a SongsFragment.
    SongsFragment instance = (SongsFragment) callbacks;
    instance.injector = getDispatchingAndroidInjectorOfObject();

    // Resolved but not injected into the fragment.
    appComponent.sessionProvider.get();
    // The presenter is rebuilt on each inject, but filtersPresenterProvider returns its memoised
    // instance. Schedulers go UI first, then IO, and the last argument is the fixed string
    // "AllMusic".
    instance.presenter = new TrackListFragment(appComponent.playlistUsageDao.get(), appComponent.trackDao.get(), filtersPresenterProvider.get(),
            appComponent.uiSchedulerProvider.get(), appComponent.ioSchedulerProvider.get(),
          appComponent.pushModule.get(), "AllMusic");
  }
}
