/*
 * Injects a PlaylistNameFragment. The constructor binds a cached PlaylistAction to the fragment
 * and its action module. inject() gives the fragment the host MainActivityComponent's injector
 * plus a new PlaylistNamePresenter built over the playlist repository, that action and the UI
 * scheduler.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import zumba.com.syncplay.view.playlist.create.PlaylistAction;
import zumba.com.syncplay.view.playlist.create.PlaylistActionProvider;
import zumba.com.syncplay.view.playlist.create.PlaylistNameFragment;
import zumba.com.syncplay.view.playlist.create.PlaylistNamePresenter;

public final class PlaylistInjectorImpl implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final MainActivityComponent module;

  /**
   * DoubleCheck builds the PlaylistAction once per injector, from the action module and the
   * wrapped fragment.
   */
  public final Provider<PlaylistAction> playlistProvider;

  public PlaylistInjectorImpl(AppComponent appComponent, MainActivityComponent module,
      PlaylistNameFragment.ActionModule preloaderModule, PlaylistNameFragment codeAudioModelFactoryProvider) {
    this.appComponent = appComponent;
    this.module = module;

    this.playlistProvider =
        DoubleCheck.provider(
            new PlaylistActionProvider(
                preloaderModule,
                (InstanceFactory<PlaylistNameFragment>) InstanceFactory.create(codeAudioModelFactoryProvider)));
  }

  @Override
  public final void inject(ComponentCallbacks instance) {
    PlaylistNameFragment fragment = (PlaylistNameFragment) instance;
    // The fragment's children resolve through the host's injector rather than through one built
    // here.
    fragment.injector = module.injector();
    // A new presenter on each inject() call; the action inside it stays the same across calls.
    fragment.presenter =
        new PlaylistNamePresenter(
                appComponent.playlistRepositoryProvider.get(),
                playlistProvider.get(),
                appComponent.uiSchedulerProvider.get());
  }
}
