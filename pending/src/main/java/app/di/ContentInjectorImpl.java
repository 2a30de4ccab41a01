package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import crossfade.CrossfadeDialog;
import crossfade.CrossfadePlaylistIdProvider;
import crossfade.CrossfadePresenter;

/**
 * Per-dialog injector made by ContentSubcomponentBuilder. timestampProvider wraps this one dialog,
 * so its value is never taken from another dialog.
 */
public final class ContentInjectorImpl implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final MainActivityInjector module;

  public final Provider2<Long> timestampProvider;

  public ContentInjectorImpl(AppComponent appComponent, MainActivityInjector module,
      CrossfadeDialog.Module preloaderModule, CrossfadeDialog codeAudioModelFactoryProvider) {
    this.appComponent = appComponent;
    this.module = module;

    this.timestampProvider =
        DoubleCheck.provider(
            new CrossfadePlaylistIdProvider(
                preloaderModule,
                InstanceFactory.create(codeAudioModelFactoryProvider)));
  }

  @Override
  public final void inject(ComponentCallbacks instance) {
    CrossfadeDialog dialog = (CrossfadeDialog) instance;
    // The dispatcher is taken from module rather than built here. CrossfadePresenter below is
    // created new on every inject().
    dialog.androidInjector = module.androidInjector();
    dialog.presenter =
        new CrossfadePresenter(
                appComponent.playlistRepositoryProvider.get(),
                appComponent.sessionProvider.get(),
                timestampProvider.get(),
                appComponent.ioSchedulerProvider.get());
    // Requested without keeping the result.
    appComponent.sessionProvider.get();
  }
}
