package app.di;

import android.content.ComponentCallbacks;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.a_2;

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
import content.ContentFragment;
import crossfade.CrossfadeDialog;
import feedback.FeedbackDialogFragment;
import inject.Provider2;
import inject.ScopedProvider;
import media.MediaFragment;
import mirorix.MiroRixFragment;
import music.MusicHomeFragment;
import notifications.NotificationActivity;
import playlists.PlaylistsFragment;
import settings.SettingsFragment;
import songlist.AllMusicPresenter;
import songlist.SongsFragment;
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

/**
 * Injects SongsFragment and supplies the child injector map for its fragments, including
 * FiltersFragment.
 */
public final class MainSubcomponentImpl implements a_2 {
  public final AppComponent appComponent;

  public final MainActivityInjector mainActivityInjector;

  /**
   * self is the same object as this; ActivityInjectorFactory2 passes it on to ListInjectorFactory.
   */
  public final MainSubcomponentImpl self = this;

  public final ActivityInjectorFactory2 filtersFragmentInjectorFactory;

  public final Provider2<FiltersPresenter> filtersPresenterProvider;

  public MainSubcomponentImpl(AppComponent appComponent, MainActivityInjector mainActivityInjector,
      SongsFragment.Companion songslistmodule) {

    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;

    // ActivityInjectorFactory2 only stores this. It reads the fields when get runs, by which point
    // the constructor has assigned them all.
    this.filtersFragmentInjectorFactory = new ActivityInjectorFactory2(this);

    // There is one provider per MainSubcomponentImpl, and AllMusicPresenter in b takes its filters
    // presenter from it.
    this.filtersPresenterProvider = ScopedProvider.of(
        new FiltersPresenterFactory(appComponent.sessionProvider));
  }

  /**
   * A new injector and map are built on each call.
   */
  public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return new DispatchingAndroidInjector<>(getMapOfClassOfAndProviderOfInjectorFactory(),
        com.google.common.collect.m_2.g);
  }

  private com.google.common.collect.m_2 getMapOfClassOfAndProviderOfInjectorFactory() {
    // The argument equals the 48 c calls below: 17 app-wide entries, 30 from mainActivityInjector,
    // and 1 from this subcomponent.
    com.google.common.collect.h_2.a_2 builder = com.google.common.collect.h_2.b(48);
    // These 17 entries match, in content and order, the app-wide entries in
    // AddToPlaylistSubcomponentImpl.
    builder.c(MainActivity.class, appComponent.mainActivityInjectorFactory);
    builder.c(LoginActivity.class, appComponent.loginActivityInjectorFactory);
    builder.c(ForgotPasswordActivity.class, appComponent.forgotPasswordInjectorFactory);
    builder.c(MaintenanceActivity.class, appComponent.maintenanceInjectorFactory);
    builder.c(VideoPlayerActivity.class, appComponent.videoPlayerInjectorFactory);
    builder.c(AudioPlayerActivity.class, appComponent.audioPlayerInjectorFactory);
    builder.c(OtherDevicePlayingActivity.class, appComponent.otherDeviceInjectorFactory);
    builder.c(AppUpdateActivity.class, appComponent.appUpdateInjectorFactory);
    builder.c(TrimActivity.class, appComponent.trimInjectorFactory);
    builder.c(ModifyPlaylistActivity.class, appComponent.modifyPlaylistInjectorFactory);
    builder.c(SelectCategoryMediaActivity.class, appComponent.selectCategoryInjectorFactory);
    builder.c(AddToPlaylistActivity.class, appComponent.addToPlaylistInjectorFactory);
    builder.c(QuickTipsActivity.class, appComponent.quickTipsInjectorFactory);
    builder.c(SingleTipActivity.class, appComponent.singleTipInjectorFactory);
    builder.c(PdfViewerActivity.class, appComponent.pdfViewerInjectorFactory);
    builder.c(MediaService.class, appComponent.mediaServiceInjectorFactory);
    builder.c(FirebaseMessagingService.class, appComponent.firebaseMessagingInjectorFactory);
    // Pair keys with providers by reading the key. Provider names don't follow the fragment they
    // serve; for example, SearchFragment maps to addToPlaylistSubcomponentFactoryProvider.
    builder.c(MiniPlayerFragment.class, mainActivityInjector.playerSubcomponentFactoryProvider);
    builder.c(MiroRixFragment.class, mainActivityInjector.searchSubcomponentFactoryProvider);
    builder.c(VideoOptionsFragment.class, mainActivityInjector.settingsSubcomponentFactoryProvider);
    builder.c(PlaylistBottomSheet.class, mainActivityInjector.tipsSubcomponentFactoryProvider);
    builder.c(PlaylistSongOptionsFragment.class, mainActivityInjector.profileSubcomponentFactoryProvider);
    builder.c(PlaylistVideoOptionsFragment.class, mainActivityInjector.deviceSubcomponentFactoryProvider);
    builder.c(HomeFragment.class, mainActivityInjector.songSubcomponentBuilderProvider);
    builder.c(PlaylistsFragment.class, mainActivityInjector.teamSubcomponentFactoryProvider);
    builder.c(PlaylistDetailsFragment.class, mainActivityInjector.trackSubcomponentFactoryProvider);
    builder.c(MusicHomeFragment.class, mainActivityInjector.modifyPlaylistSubcomponentFactoryProvider2);
    builder.c(NotificationActivity.class, mainActivityInjector.selectCategorySubcomponentFactoryProvider);
    builder.c(SearchFragment.class, mainActivityInjector.addToPlaylistSubcomponentFactoryProvider);
    builder.c(SongsFragment.class, mainActivityInjector.quickTipsSubcomponentFactoryProvider);
    builder.c(MediaFragment.class, mainActivityInjector.singleTipSubcomponentFactoryProvider4);
    builder.c(AllVideosFragment.class, mainActivityInjector.pdfViewerSubcomponentFactoryProvider3);
    builder.c(FavoriteVideosFragment.class, mainActivityInjector.mediaServiceSubcomponentFactoryProvider);
    // These are two distinct keys: categories.CategoryFragment here and
    // categories3.CategoryFragment below, each with its own provider.
    builder.c(CategoryFragment.class, mainActivityInjector.messagingServiceSubcomponentFactoryProvider);
    builder.c(CategoriesListFragment.class, mainActivityInjector.signUpSubcomponentFactoryProvider);
    builder.c(CategoriesFragment.class, mainActivityInjector.maintenanceSubcomponentFactoryProvider);
    builder.c(categories3.CategoryFragment.class, mainActivityInjector.articleSubcomponentFactoryProvider);
    builder.c(ContentFragment.class, mainActivityInjector.audioPlayerSubcomponentFactoryProvider);
    builder.c(SettingsFragment.class, mainActivityInjector.videoPlayerSubcomponentFactoryProvider);
    builder.c(TipListFragment.class, mainActivityInjector.playlistSubcomponentFactoryProvider2);
    builder.c(DevDashboardFragment.class, mainActivityInjector.userProfileSubcomponentFactoryProvider);
    builder.c(FeedbackDialogFragment.class, mainActivityInjector.feedbackSubcomponentFactoryProvider);
    builder.c(CrossfadeDialog.class, mainActivityInjector.profileComponentBuilderProvider);
    builder.c(PlaylistNameFragment.class, mainActivityInjector.catalogDashboardSubcomponentFactoryProvider);
    builder.c(ReadyForClassDialog.class, mainActivityInjector.selectProfileSubcomponentFactoryProvider);
    builder.c(DeletePlaylistConfirmDialog.class, mainActivityInjector.pinSubcomponentFactoryProvider);
    builder.c(AppRateDialog.class, mainActivityInjector.receiverSubcomponentFactoryProvider);
    // The only entry supplied by this subcomponent. It resolves through ActivityInjectorFactory2
    // to a ListInjectorFactory built over this object.
    builder.c(FiltersFragment.class, filtersFragmentInjectorFactory);
    return builder.a(true);
  }

  /**
   * callbacks must be a SongsFragment, or the cast throws ClassCastException.
   */
  @Override
  public final void b(ComponentCallbacks callbacks) {
    SongsFragment instance = (SongsFragment) callbacks;
    // A new child injector is built on each injection.
    instance.childFragmentInjector = getDispatchingAndroidInjectorOfObject();

    // Resolved but not injected into the fragment.
    appComponent.sessionProvider.get();
    // The filters presenter comes from the provider built in the constructor. It is therefore tied
    // to this MainSubcomponentImpl, and AudioSubcomponentFactory2 creates a new one on each call.
    instance.presenter = new AllMusicPresenter(appComponent.categoryProvider.get(), appComponent.searchProvider.get(), filtersPresenterProvider.get(),
            appComponent.ioSchedulerProvider.get(), appComponent.schedulerProvider.get(),
          appComponent.pushModule.get(), "AllMusic");
  }
}
