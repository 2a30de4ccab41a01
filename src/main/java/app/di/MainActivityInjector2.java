/*
 * Builds the injector for the favourites and all-videos fragments and the class-keyed dispatch map
 * those fragments use to inject their children. The constructor wires the shared pieces: a self
 * reference, a MainDependencyProvider that turns this injector into the FiltersFragment binding,
 * and a memoised FiltersPresenter provider. inject checks the fragment type, then calls
 * createInjector, which builds a fresh map of every activity, service and subcomponent fragment
 * binding, and finally fills a presenter and an ImageLoader from AppComponent providers. One
 * instance keeps a single FiltersPresenter for its whole life.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.AndroidInjector;
import com.google.common.collect.ImmutableMap;
import android.content.ComponentCallbacks;


import dagger.android.DispatchingAndroidInjector;

import app.favorites.FavoriteVideosFragment;
import app.miniplayer.MiniPlayerFragment;
import mirorix.MiroRixFragment;
import app.videos.options.VideoOptionsFragment;
import app.playlist3.PlaylistBottomSheet;
import app.playlist.options.PlaylistSongOptionsFragment;
import app.playlist.options2.PlaylistVideoOptionsFragment;
import app.home.HomeFragment;
import playlists.PlaylistsFragment;
import app.playlist.PlaylistDetailsFragment;
import music.MusicHomeFragment;
import app.search.SearchFragment;
import songlist.SongsFragment;
import app.videos.AllVideosFragment;
import app.videos.VideosPresenter;
import categories.CategoryFragment;
import app.categories.CategoriesListFragment;
import categories2.CategoriesFragment;
import settings.SettingsFragment;
import app.view.callbacks.TipListFragment;
import app.pelvetor.DevDashboardFragment;
import feedback.FeedbackDialogFragment;
import crossfade.CrossfadeDialog;
import zumba.com.syncplay.view.playlist.create.PlaylistNameFragment;
import app.playlist.ReadyForClassDialog;
import app.playlist3.DeletePlaylistConfirmDialog;
import app.apprate.AppRateDialog;
import app.filters.FiltersFragment;
import app.filters.FiltersPresenter;
import app.filters.FiltersPresenterFactory;
import player.analytics.Analytics;
import app.favorites.FavoritesPresenter;
import app.imageloading.ImageLoader;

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

/**
 * Injector for FavoriteVideosFragment that also builds the dispatch map handed to that fragment
 * for its children. It injects AllVideosFragment the same way.
 */
public final class MainActivityInjector2 implements AndroidInjector<ComponentCallbacks> {
   public final AppComponent component;
   public final MainActivityInjector subcomponent;
   /**
    * Points at this instance; MainDependencyProvider reads it to pass the owning injector on to
    * SettingsSubcomponentFactory.
    */
   public final MainActivityInjector2 self;
   /**
    * Memoised by DoubleCheck, so every get() on one injector returns the same FiltersPresenter,
    * built lazily on first use.
    */
   public final Provider<FiltersPresenter> presenterProvider;
   /**
    * Provider registered for FiltersFragment in the dispatch map; it holds this injector and
    * builds a new SettingsSubcomponentFactory on each get().
    */
   public final MainDependencyProvider sharedFactory;

   public MainActivityInjector2(AppComponent component, MainActivityInjector subcomponent) {
      // Set first so the reference is in place before this instance is handed to
      // MainDependencyProvider below.
      this.self = this;
      this.component = component;
      this.subcomponent = subcomponent;
      this.sharedFactory = new MainDependencyProvider(this);
      Provider<Analytics> sessionProvider = component.sessionProvider;
      // The Analytics provider is handed over unresolved; nothing is built until
      // presenterProvider.get() is first called from inject, and DoubleCheck locks so concurrent
      // first calls still create only one presenter.
      this.presenterProvider = DoubleCheck.provider(new FiltersPresenterFactory(sessionProvider));
   }

   // Maps each injectable class to the factory that builds its injector.
   public final DispatchingAndroidInjector<Object> createInjector() {
      // 45 matches the entries added below: 17 activities and services, 27 subcomponent fragments,
      // and FiltersFragment. Keep it in step when adding a binding.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(45);
      // Activity and service keys take their providers from AppComponent, so these same 17
      // bindings also open the maps built by MaintenanceActivityInjector and
      // SelectCategoryMediaActivityInjector.
      builder.put(MainActivity.class, this.component.mainActivityInjectorFactory);
      builder.put(LoginActivity.class, this.component.loginActivityInjectorFactory);
      builder.put(ForgotPasswordActivity.class, this.component.forgotPasswordInjectorFactory);
      builder.put(MaintenanceActivity.class, this.component.maintenanceInjectorFactory);
      builder.put(VideoPlayerActivity.class, this.component.videoPlayerInjectorFactory);
      builder.put(AudioPlayerActivity.class, this.component.audioPlayerInjectorFactory);
      builder.put(OtherDevicePlayingActivity.class, this.component.otherDeviceInjectorFactory);
      builder.put(AppUpdateActivity.class, this.component.appUpdateInjectorFactory);
      builder.put(TrimActivity.class, this.component.trimInjectorFactory);
      builder.put(ModifyPlaylistActivity.class, this.component.modifyPlaylistInjectorFactory);
      builder.put(SelectCategoryMediaActivity.class, this.component.selectCategoryInjectorFactory);
      builder.put(AddToPlaylistActivity.class, this.component.addToPlaylistInjectorFactory);
      builder.put(QuickTipsActivity.class, this.component.quickTipsInjectorFactory);
      builder.put(SingleTipActivity.class, this.component.singleTipInjectorFactory);
      builder.put(PdfViewerActivity.class, this.component.pdfViewerInjectorFactory);
      builder.put(MediaService.class, this.component.mediaServiceInjectorFactory);
      builder.put(FirebaseMessagingService.class, this.component.firebaseMessagingInjectorFactory);
      // Each fragment key is paired with a MainActivityInjector provider field; the pairing here,
      // not the field name, decides which factory a fragment gets, for example HomeFragment is
      // served by switchDeviceSubcomponent.
      builder.put(MiniPlayerFragment.class, this.subcomponent.playerSubcomponent);
      builder.put(MiroRixFragment.class, this.subcomponent.searchSubcomponent);
      builder.put(VideoOptionsFragment.class, this.subcomponent.settingsSubcomponent);
      builder.put(PlaylistBottomSheet.class, this.subcomponent.tipsSubcomponent);
      builder.put(PlaylistSongOptionsFragment.class, this.subcomponent.playlistSubcomponent);
      builder.put(PlaylistVideoOptionsFragment.class, this.subcomponent.deviceSubcomponent);
      builder.put(HomeFragment.class, this.subcomponent.switchDeviceSubcomponent);
      builder.put(PlaylistsFragment.class, this.subcomponent.updateSubcomponent);
      builder.put(PlaylistDetailsFragment.class, this.subcomponent.trimSubcomponent);
      builder.put(MusicHomeFragment.class, this.subcomponent.modifyPlaylistSubcomponent);
      builder.put(SearchFragment.class, this.subcomponent.addToPlaylistSubcomponent);
      builder.put(SongsFragment.class, this.subcomponent.quickTipsSubcomponent);
      builder.put(AllVideosFragment.class, this.subcomponent.pdfViewerSubcomponent);
      builder.put(FavoriteVideosFragment.class, this.subcomponent.mediaServiceSubcomponent);
      builder.put(CategoryFragment.class, this.subcomponent.messagingServiceSubcomponent);
      builder.put(CategoriesListFragment.class, this.subcomponent.loginSubcomponent);
      builder.put(CategoriesFragment.class, this.subcomponent.maintenanceSubcomponent);
      // Fully qualified because categories.CategoryFragment is imported for an earlier key; they
      // are distinct classes, so buildOrThrow sees no duplicate.
      builder.put(categories3.CategoryFragment.class, this.subcomponent.forgotPasswordSubcomponent);
      builder.put(SettingsFragment.class, this.subcomponent.videoPlayerSubcomponent);
      builder.put(TipListFragment.class, this.subcomponent.appUpdateSubcomponent);
      builder.put(DevDashboardFragment.class, this.subcomponent.fragmentSubcomponent);
      builder.put(FeedbackDialogFragment.class, this.subcomponent.dialogSubcomponent);
      builder.put(CrossfadeDialog.class, this.subcomponent.serviceSubcomponent);
      builder.put(PlaylistNameFragment.class, this.subcomponent.playlistNameSubcomponent);
      builder.put(ReadyForClassDialog.class, this.subcomponent.viewSubcomponent);
      builder.put(DeletePlaylistConfirmDialog.class, this.subcomponent.providerSubcomponent);
      builder.put(AppRateDialog.class, this.subcomponent.helperSubcomponent);
      // The only binding owned by this injector rather than by MainActivityInjector, so a
      // FiltersFragment injected through this map gets a SettingsSubcomponentFactory tied to this
      // instance.
      builder.put(FiltersFragment.class, this.sharedFactory);
      // buildOrThrow throws IllegalArgumentException if any class was put twice, so each key may
      // appear only once.
      ImmutableMap injectorFactories = builder.buildOrThrow();
      // The map is keyed by class; the name-keyed map that DispatchingAndroidInjector also takes
      // is left empty. A new map and dispatcher are built on every call.
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, ImmutableMap.of());
   }

   @Override
   public final void inject(ComponentCallbacks callbacks) {
      // The instanceof test must come before the cast below, because the fallback cast accepts
      // only FavoriteVideosFragment.
      if (callbacks instanceof AllVideosFragment) {
         // The all-videos list: every video, ordered by this injector's FiltersPresenter like the favourites.
         AllVideosFragment allVideos = (AllVideosFragment)callbacks;
         allVideos.injector = this.createInjector();
         // Unlike the favourites path, this presenter also takes the video repository; the
         // arguments are usage DAO, repository, the shared FiltersPresenter, UI scheduler, then IO
         // scheduler.
         allVideos.presenter = new VideosPresenter(this.component.mediaUsageDao.get(), this.component.videoRepository.get(),
               this.presenterProvider.get(), this.component.uiSchedulerProvider.get(), this.component.ioSchedulerProvider.get());
         // A new ImageLoader is built per injection from the resource provider.
         allVideos.imageLoader = new ImageLoader(this.component.resourceProvider.get());
         return;
      }
      // Past the AllVideosFragment case:
      // Throws ClassCastException for anything but FavoriteVideosFragment; a null argument passes
      // the cast and fails at the first field write.
      FavoriteVideosFragment fragment = (FavoriteVideosFragment)callbacks;
      fragment.injector = this.createInjector();
      Analytics analytics = this.component.sessionProvider.get();
      // FavoritesPresenter takes the same order minus the repository: usage DAO, this injector's
      // single FiltersPresenter, UI scheduler, IO scheduler.
      fragment.presenter = new FavoritesPresenter(this.component.mediaUsageDao.get(), this.presenterProvider.get(), this.component.uiSchedulerProvider.get(), this.component.ioSchedulerProvider.get());
      fragment.imageLoader = new ImageLoader(this.component.resourceProvider.get());
   }
}
