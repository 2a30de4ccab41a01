package app.di;

import android.content.ComponentCallbacks;

import inject.CachingProvider;
import inject.InstanceProvider;
import inject.Provider2;
import zumba.com.syncplay.view.playlist.create.PlaylistAction;
import zumba.com.syncplay.view.playlist.create.PlaylistAction_PlaylistNameProvider;
import zumba.com.syncplay.view.playlist.create.PlaylistNameFragment;
import zumba.com.syncplay.view.playlist.create.PlaylistNamePresenter;

/**
 * Injects a PlaylistNameFragment. The PlaylistAction comes from the fragment given to the
 * constructor, not from the one later passed to b.
 */
public final class ModifyPlaylistMembersInjector implements dagger.android.a_2 {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public final Provider2<PlaylistAction> presenterProvider;

  public ModifyPlaylistMembersInjector(
      AppComponent appComponent,
      ActivityComponent activityComponent,
      PlaylistNameFragment.Module module,
      PlaylistNameFragment p) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    // b must receive this same fragment, because the presenter's action is derived from it.
    InstanceProvider instanceProvider = InstanceProvider.create(p);
    this.presenterProvider =
        CachingProvider.create(new PlaylistAction_PlaylistNameProvider(module, instanceProvider));
  }

  @Override
  public final void b(ComponentCallbacks callbacks) {
    PlaylistNameFragment instance = (PlaylistNameFragment) callbacks;
    instance.injector = activityComponent.androidInjector();
    // Every call to b builds a new presenter and replaces the previous one.
    instance.presenter =
        new PlaylistNamePresenter(
            appComponent.playlistRepositoryProvider.get(),
            presenterProvider.get(),
            appComponent.ioSchedulerProvider.get());
  }
}
