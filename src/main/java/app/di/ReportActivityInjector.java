/*
 * Injects PlaylistBottomSheet. The constructor wraps the sheet in an InstanceFactory and combines
 * it with the given builder and two AppComponent providers in a PlaylistViewModelFactory.
 * DoubleCheck caches that factory's result, so this injector hands out one PlaylistViewModel.
 * inject fills the child fragment injector, navigator, presenter, analytics and UI scheduler.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.playlist3.PlaylistBottomSheet;
import app.playlist3.PlaylistViewModel;
import app.playlist3.PlaylistViewModelFactory;

public final class ReportActivityInjector implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final MainActivityInjector module;

  public final Provider<PlaylistViewModel> presenterProvider;

  public ReportActivityInjector(AppComponent appComponent, 
      MainActivityInjector module, PlaylistBottomSheet.Builder builderProvider,
      PlaylistBottomSheet playlistBottomSheetProvider) {
    this.appComponent = appComponent;
    this.module = module;
    // The repository and UI scheduler are passed as providers rather than values, so they are
    // resolved only when the view model is first created.
    this.presenterProvider = DoubleCheck.provider(
        new PlaylistViewModelFactory(
          builderProvider, 
          (InstanceFactory) InstanceFactory.create(playlistBottomSheetProvider), 
          appComponent.playlistRepositoryProvider, 
          appComponent.uiSchedulerProvider
        )
    );
  }

  @Override
  public final void inject(ComponentCallbacks input0) {
    final PlaylistBottomSheet instance = (PlaylistBottomSheet) input0;
    instance.childFragmentInjector = module.androidInjector();

    instance.navigator = appComponent.navigationController.get();

    // Every inject on this injector sets the same cached view model.
    instance.presenter = presenterProvider.get();

    instance.analytics = appComponent.sessionProvider.get();

    // uiScheduler comes from the same uiSchedulerProvider that the view-model factory receives.
    instance.uiScheduler = appComponent.uiSchedulerProvider.get();
  }
}
