package app.di;

import android.content.ComponentCallbacks;

import app.playlist.options.PlaylistSongOptionsFragment;
import dagger.android.a_2;

public final class ArticleInjectorFactory implements a_2.b_2 {
  public final AppComponent appComponent;

  public final VideoPlayerSubcomponentImpl module;

  public ArticleInjectorFactory(AppComponent appComponent,
      VideoPlayerSubcomponentImpl module) {
    this.appComponent = appComponent;
    this.module = module;
  }

  @Override
  public final a_2 a(ComponentCallbacks input0) {
    final PlaylistSongOptionsFragment instance = (PlaylistSongOptionsFragment) input0;
    // Each fragment gets a fresh FragmentModule and its own injector built around that fragment
    // instance.
    return new SearchActivityInjector(
        appComponent,
        module,
        new PlaylistSongOptionsFragment.FragmentModule(), 
        instance
    );
  }
}
