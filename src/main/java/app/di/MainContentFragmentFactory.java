package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import app.imageloading.ImageLoader;
import app.playlist2.PlaylistModifyFragment;
import app.playlist2.PlaylistPresenter;

/**
 * Creates injectors of the playlist details' VIDEOS page (PlaylistModifyFragment) under the details fragment's
 * MainContentSubcomponentImpl: the page's presenter works on the details' own PlaylistViewModel (the subcomponent's
 * scoped searchProvider) and playlist id.
 */
public final class MainContentFragmentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final MainActivityInjector module;

  public final MainContentSubcomponentImpl parent;

  public MainContentFragmentFactory(AppComponent appComponent, MainActivityInjector module,
      MainContentSubcomponentImpl parent) {
    this.appComponent = appComponent;
    this.module = module;
    this.parent = parent;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Any other callback type fails here with ClassCastException.
    PlaylistModifyFragment checked = (PlaylistModifyFragment) callbacks;
    return instance -> {
      PlaylistModifyFragment fragment = (PlaylistModifyFragment) instance;
      fragment.injector = parent.createInjector();
      fragment.presenter = new PlaylistPresenter(parent.searchProvider.get(), parent.timestampProvider.get(),
          appComponent.mediaUsageDao.get(), appComponent.resourceProvider.get());
      fragment.imageLoader = new ImageLoader(appComponent.resourceProvider.get());
    };
  }
}
