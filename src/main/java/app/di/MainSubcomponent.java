/*
 * Sets up injection for the search screen. Each call to buildActivityInjector makes a fresh
 * dispatcher over the app's activity and service entries, the parent activity's fragment entries
 * and one FiltersFragment entry. inject also builds a SearchPresenter from a music presenter and a
 * video presenter. The constructor first creates the scoped FiltersPresenter provider and then the
 * FiltersFragment factory over this object, so that factory can read mainInjectorProvider. Both
 * list presenters get the same FiltersPresenter that the sort drawer is injected with, so the
 * drawer and both lists hold one object.
 */
package app.di;

import android.content.ComponentCallbacks;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import app.apprate.AppRateDialog;
import app.categories.CategoriesListFragment;
import app.favorites.FavoriteVideosFragment;
import app.filters.FiltersFragment;
import app.filters.FiltersPresenter;
import app.filters.FiltersPresenterFactory;
import app.home.HomeFragment;
import app.imageloading.ImageLoader;
import app.miniplayer.MiniPlayerFragment;
import app.pelvetor.DevDashboardFragment;
import app.playlist.PlaylistDetailsFragment;
import app.playlist.ReadyForClassDialog;
import app.playlist.options.PlaylistSongOptionsFragment;
import app.playlist.options2.PlaylistVideoOptionsFragment;
import app.playlist3.DeletePlaylistConfirmDialog;
import app.playlist3.PlaylistBottomSheet;
import app.search.SearchFragment;
import app.search.SearchPresenter;
import app.videos.AllVideosFragment;
import app.videos.VideosPresenter;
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
import zumba.com.syncplay.shared.SearchScope;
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
 * Injects SearchFragment (LoginSubcomponentFactory creates one per fragment) and supplies the child map of its
 * fragments, including the FiltersFragment of its sort drawer: that fragment and the search's music and video
 * presenters share this injector's one FiltersPresenter (InjectorWithSwitch kind 0 reads mainInjectorProvider).
 */
public final class MainSubcomponent extends MainChildSubcomponent {
  /**
   * Source of every app-level provider and injector factory read by buildActivityInjector and
   * inject.
   */
  public final AppComponent appComponent;

  /**
   * The activity injector whose fragment factories fill most of the child map.
   */
  public final MainActivityInjector module;

  public final MainSubcomponent self = this;

  /** FiltersFragment's factory: FragmentFactory builds an ActivityInjectorFactory over this object. */
  public final FragmentFactory filtersFragmentInjectorFactory;

  public MainSubcomponent(AppComponent appComponent, MainActivityInjector module,
      SearchFragment.SearchModule searchModule, SearchFragment fragment) {
    // The search's filters presenter, one per injector.
    super(DoubleCheck.provider(new FiltersPresenterFactory(appComponent.sessionProvider)));
    this.appComponent = appComponent;
    this.module = module;
    // Created after super(), so mainInjectorProvider is already set when the factory captures
    // this. It is built once and reused by every map.
    this.filtersFragmentInjectorFactory = new FragmentFactory(this);
  }

  /** A new map and dispatcher on each call: the parent's entries plus FiltersFragment. */
  public final DispatchingAndroidInjector<Object> buildActivityInjector() {
    // 45 is exact: 17 activity and service entries, 27 parent fragment entries and the
    // FiltersFragment entry.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(45);
    // Activity and service keys take the app component's own injector factories as their values.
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
    // The parent's fragment entries, keyed as MainActivityInjector2 keys them.
    builder.put(MiniPlayerFragment.class, module.playerSubcomponent);
    builder.put(MiroRixFragment.class, module.searchSubcomponent);
    builder.put(VideoOptionsFragment.class, module.settingsSubcomponent);
    builder.put(PlaylistBottomSheet.class, module.tipsSubcomponent);
    builder.put(PlaylistSongOptionsFragment.class, module.playlistSubcomponent);
    builder.put(PlaylistVideoOptionsFragment.class, module.deviceSubcomponent);
    builder.put(HomeFragment.class, module.switchDeviceSubcomponent);
    builder.put(PlaylistsFragment.class, module.updateSubcomponent);
    builder.put(PlaylistDetailsFragment.class, module.trimSubcomponent);
    builder.put(MusicHomeFragment.class, module.modifyPlaylistSubcomponent);
    builder.put(SearchFragment.class, module.addToPlaylistSubcomponent);
    builder.put(SongsFragment.class, module.quickTipsSubcomponent);
    builder.put(AllVideosFragment.class, module.pdfViewerSubcomponent);
    builder.put(FavoriteVideosFragment.class, module.mediaServiceSubcomponent);
    builder.put(CategoryFragment.class, module.messagingServiceSubcomponent);
    builder.put(CategoriesListFragment.class, module.loginSubcomponent);
    builder.put(CategoriesFragment.class, module.maintenanceSubcomponent);
    builder.put(categories3.CategoryFragment.class, module.forgotPasswordSubcomponent);
    builder.put(SettingsFragment.class, module.videoPlayerSubcomponent);
    builder.put(TipListFragment.class, module.appUpdateSubcomponent);
    builder.put(DevDashboardFragment.class, module.fragmentSubcomponent);
    builder.put(FeedbackDialogFragment.class, module.dialogSubcomponent);
    builder.put(CrossfadeDialog.class, module.serviceSubcomponent);
    builder.put(PlaylistNameFragment.class, module.playlistNameSubcomponent);
    builder.put(ReadyForClassDialog.class, module.viewSubcomponent);
    builder.put(DeletePlaylistConfirmDialog.class, module.providerSubcomponent);
    builder.put(AppRateDialog.class, module.helperSubcomponent);
    // The only entry not taken from a parent: the drawer resolves to this injector, so it gets
    // mainInjectorProvider's presenter.
    builder.put(FiltersFragment.class, filtersFragmentInjectorFactory);
    // buildOrThrow throws IllegalArgumentException on a repeated key, so adding a class that is
    // already present fails at the first build. The second map, for string keys, is empty. Nothing
    // is cached: each call allocates a new map and dispatcher.
    return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of());
  }

  /** callbacks must be a SearchFragment whose arguments came from newInstance (they hold the scope). */
  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // Any other callback type fails here with ClassCastException, before any field is set.
    SearchFragment fragment = (SearchFragment) callbacks;
    // Children of the search, the drawer among them, look up their factories in this map.
    fragment.injector = buildActivityInjector();
    fragment.imageLoader = new ImageLoader(appComponent.resourceProvider.get());
    // requireArguments throws IllegalStateException when the fragment has no arguments. A missing
    // key yields null, which is passed on as the scope.
    SearchScope scope = (SearchScope) fragment.requireArguments().getSerializable("extra_search_scope");
    // DoubleCheck returns the same FiltersPresenter on every get, so the two presenters below and
    // the FiltersFragment injected later all hold one instance.
    FiltersPresenter filtersPresenter = mainInjectorProvider.get();
    // The tag follows the scope: MUSIC gives "SearchMusic", and any other value or null gives
    // "SearchGlobal".
    TrackListFragment musicPresenter = new TrackListFragment(appComponent.playlistUsageDao.get(), appComponent.trackDao.get(),
        filtersPresenter, appComponent.uiSchedulerProvider.get(), appComponent.ioSchedulerProvider.get(),
        appComponent.pushModule.get(), scope == SearchScope.MUSIC ? "SearchMusic" : "SearchGlobal");
    // Built like the music presenter but from the media usage DAO and the video repository, and it
    // takes no tag.
    VideosPresenter videoPresenter = new VideosPresenter(appComponent.mediaUsageDao.get(), appComponent.videoRepository.get(),
        filtersPresenter, appComponent.uiSchedulerProvider.get(), appComponent.ioSchedulerProvider.get());
    // Each inject creates new music, video and search presenters; only the filters presenter is
    // kept across calls.
    fragment.presenter = new SearchPresenter(musicPresenter, videoPresenter, scope, appComponent.resourceProvider.get(),
        appComponent.uiSchedulerProvider.get(), appComponent.ioSchedulerProvider.get());
    // Navigation and analytics come straight from app component providers, read on each inject.
    fragment.navController = appComponent.navigationController.get();
    fragment.analytics = appComponent.analytics.get();
  }
}
