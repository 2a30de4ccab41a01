/*
 * Injects a PlaylistNameFragment. The constructor builds a memoized PlaylistAction provider from
 * the action module and the fragment. inject() sets the child injector and a new presenter over
 * the playlist repository, that action and the UI scheduler.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.playlist.create.PlaylistAction;
import zumba.com.syncplay.view.playlist.create.PlaylistActionProvider;
import zumba.com.syncplay.view.playlist.create.PlaylistNameFragment;
import zumba.com.syncplay.view.playlist.create.PlaylistNamePresenter;

public final class ModifyPlaylistMembersInjector implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  /**
   * Supplies the PlaylistAction handed to the presenter. DoubleCheck computes it once and returns
   * that same value on later calls.
   */
  public final Provider<PlaylistAction> presenterProvider;

  public ModifyPlaylistMembersInjector(
      AppComponent appComponent,
      ActivityComponent activityComponent,
      PlaylistNameFragment.ActionModule module,
      PlaylistNameFragment p) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    // Wraps the constructor's fragment so the action provider reads from it. The unchecked cast
    // only narrows the factory's generic type.
    InstanceFactory<PlaylistNameFragment> instanceProvider = (InstanceFactory<PlaylistNameFragment>) InstanceFactory.create(p);
    this.presenterProvider =
        DoubleCheck.provider(new PlaylistActionProvider(module, instanceProvider));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    PlaylistNameFragment instance = (PlaylistNameFragment) callbacks;
    instance.injector = activityComponent.androidInjector();
    instance.presenter =
        new PlaylistNamePresenter(
            appComponent.playlistRepositoryProvider.get(),
            presenterProvider.get(),
            appComponent.uiSchedulerProvider.get());
  }
}
