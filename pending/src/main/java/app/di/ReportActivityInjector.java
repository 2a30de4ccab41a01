package app.di;

import android.content.ComponentCallbacks;

import app.di.providers.InstanceHolder;
import app.di.providers.Provider;
import app.di.providers.SingletonProvider;
import app.playlist3.PlaylistBottomSheet;
import app.playlist3.PlaylistViewModel;
import app.playlist3.PlaylistViewModelFactory;
import dagger.android.a_2;

public final class ReportActivityInjector implements a_2 {
  public final AppComponent appComponent;

  public final MainActivityInjector module;

  public final Provider<PlaylistViewModel> presenterProvider;

  public ReportActivityInjector(AppComponent appComponent, 
      MainActivityInjector module, PlaylistBottomSheet.Builder builderProvider,
      PlaylistBottomSheet playlistBottomSheetProvider) {
    this.appComponent = appComponent;
    this.module = module;
    // Built once per injector, so every b call on this injector reads the same presenter provider,
    // fed by the sheet passed in here.
    this.presenterProvider = SingletonProvider.of(
        new PlaylistViewModelFactory(
          builderProvider, 
          InstanceHolder.of(playlistBottomSheetProvider), 
          appComponent.playlistRepositoryProvider, 
          appComponent.ioSchedulerProvider
        )
    );
  }

  @Override
  public final void b(ComponentCallbacks input0) {
    // Anything but a PlaylistBottomSheet fails this cast with a ClassCastException.
    final PlaylistBottomSheet instance = (PlaylistBottomSheet) input0;
    instance.childFragmentInjector = module.androidInjector();

    instance.navigator = appComponent.encryptionProvider.get();

    instance.presenter = presenterProvider.get();

    instance.analytics = appComponent.sessionProvider.get();

    // uiScheduler comes from the same ioSchedulerProvider that the view-model factory receives.
    instance.uiScheduler = appComponent.ioSchedulerProvider.get();
  }
}
