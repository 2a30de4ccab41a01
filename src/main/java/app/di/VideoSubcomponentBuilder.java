package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import app.imageloading.ImageLoader;
import player.playlist.PlaylistStore;
import player.playlist.VideoPlayerListFragment;

/**
 * Factory handed out by ComponentProviderFactory. Each create() makes a new injector of the player's
 * playlist page (VideoPlayerListFragment) tied to the video player subcomponent, not to the fragment passed in.
 */
public final class VideoSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final VideoPlayerSubcomponentImpl videoComponent;

  public VideoSubcomponentBuilder(AppComponent appComponent, VideoPlayerSubcomponentImpl videoComponent) {
    this.appComponent = appComponent;
    this.videoComponent = videoComponent;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks instance) {
    // Rejects instances of any other type.
    VideoPlayerListFragment fragment = (VideoPlayerListFragment) instance;
    return target -> {
      VideoPlayerListFragment list = (VideoPlayerListFragment) target;
      list.injector = videoComponent.createInjector();
      // The page shares the activity's video presenter and session.
      list.presenter = new PlaylistStore(videoComponent.playerProvider.get(), appComponent.trimmerProvider.get(),
          appComponent.mediaUsageDao.get(), appComponent.uiSchedulerProvider.get());
      list.imageLoader = new ImageLoader(appComponent.resourceProvider.get());
      list.castHelper = appComponent.castHelper.get();
      list.remoteRoutes = appComponent.remoteRoutes.get();
      list.castManager = appComponent.navigationController.get();
    };
  }
}
