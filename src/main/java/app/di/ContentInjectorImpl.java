/*
 * Injects a CrossfadeDialog. The constructor binds a cached playlist id provider to this dialog
 * and its module. inject() then sets the dialog's child fragment injector from the host
 * MainActivityInjector and builds a new CrossfadePresenter from app-level providers plus that id.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import crossfade.CrossfadeDialog;
import crossfade.PlaylistIdProvider;
import crossfade.CrossfadePresenter;

public final class ContentInjectorImpl implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final MainActivityInjector module;

  /**
   * DoubleCheck builds the Long once, from the module and this dialog, and returns that same value
   * on later get() calls of this injector.
   */
  public final Provider<Long> timestampProvider;

  public ContentInjectorImpl(AppComponent appComponent, MainActivityInjector module,
      CrossfadeDialog.Module preloaderModule, CrossfadeDialog codeAudioModelFactoryProvider) {
    this.appComponent = appComponent;
    this.module = module;

    this.timestampProvider =
        DoubleCheck.provider(
            new PlaylistIdProvider(
                preloaderModule,
                (InstanceFactory) InstanceFactory.create(codeAudioModelFactoryProvider)));
  }

  @Override
  public final void inject(ComponentCallbacks instance) {
    CrossfadeDialog dialog = (CrossfadeDialog) instance;
    // The dialog's child fragments resolve through the host's injector, not through one built
    // here.
    dialog.childFragmentInjector = module.androidInjector();
    // A new presenter per inject(); only the id inside it is shared across calls.
    dialog.presenter =
        new CrossfadePresenter(
                appComponent.playlistRepositoryProvider.get(),
                appComponent.sessionProvider.get(),
                timestampProvider.get(),
                appComponent.uiSchedulerProvider.get());
    // Requested without keeping the result.
    appComponent.sessionProvider.get();
  }
}
