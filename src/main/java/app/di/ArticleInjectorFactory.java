/*
 * Factory that turns a PlaylistSongOptionsFragment into a new SearchActivityInjector. It hands on
 * the stored AppComponent and VideoPlayerSubcomponentImpl, a fresh FragmentModule and the
 * fragment.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.playlist.options.PlaylistSongOptionsFragment;

public final class ArticleInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final VideoPlayerSubcomponentImpl module;

  public ArticleInjectorFactory(AppComponent appComponent,
      VideoPlayerSubcomponentImpl module) {
    this.appComponent = appComponent;
    this.module = module;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks input0) {
    final PlaylistSongOptionsFragment instance = (PlaylistSongOptionsFragment) input0;
    // The fragment is passed on so SearchActivityInjector can wrap it in an InstanceFactory that
    // feeds its playlist and song providers.
    return new SearchActivityInjector(
        appComponent,
        module,
        new PlaylistSongOptionsFragment.FragmentModule(), 
        instance
    );
  }
}
