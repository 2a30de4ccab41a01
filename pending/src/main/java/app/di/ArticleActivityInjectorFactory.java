package app.di;

import android.content.ComponentCallbacks;

import app.playlist.options.PlaylistSongOptionsFragment;
import dagger.android.a_2;

public final class ArticleActivityInjectorFactory implements a_2.b_2 {
  public final AppComponent appComponent;

  public final MainActivityInjector module;

  public ArticleActivityInjectorFactory(AppComponent appComponent,
      MainActivityInjector module) {
    this.appComponent = appComponent;
    this.module = module;
  }

  @Override
  public final a_2 a(ComponentCallbacks input0) {
    final PlaylistSongOptionsFragment instance = (PlaylistSongOptionsFragment) input0;
    // Each fragment gets a fresh FragmentModule and its own injector holding that fragment
    // instance.
    return new PlaylistFragmentInjector(
        appComponent,
        module,
        new PlaylistSongOptionsFragment.FragmentModule(), 
        instance
    );
  }
}
