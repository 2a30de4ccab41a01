/*
 * Injects a PlaylistBottomSheet. The constructor builds a memoised PlaylistViewModel provider from
 * the sheet's builder, the sheet itself, the playlist repository and the UI scheduler; inject then
 * fills the sheet's child injector from VideoPlayerSubcomponentImpl and its navigator, view model,
 * analytics and scheduler.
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
import app.repository.PlaylistRepository;
import rx.Scheduler;

public final class PresenterActivityInjector implements AndroidInjector<ComponentCallbacks> {
   public final AppComponent component;
   public final VideoPlayerSubcomponentImpl factory;
   public final Provider<PlaylistViewModel> provider;

   public PresenterActivityInjector(AppComponent component, VideoPlayerSubcomponentImpl factory, PlaylistBottomSheet.Builder builder, PlaylistBottomSheet sheet) {
      this.component = component;
      this.factory = factory;
      // InstanceFactory wraps the already created sheet as a provider so the view-model factory
      // can take it alongside real providers; InstanceFactory.create rejects null.
      InstanceFactory sheetFactory = (InstanceFactory) InstanceFactory.create(sheet);
      Provider<PlaylistRepository> playlistRepositoryProvider = component.playlistRepositoryProvider;
      Provider<Scheduler> schedulerProvider = component.uiSchedulerProvider;
      // DoubleCheck makes every get() on this injector return one PlaylistViewModel, created on
      // first use in inject.
      this.provider = DoubleCheck.provider(new PlaylistViewModelFactory(builder, sheetFactory, playlistRepositoryProvider, schedulerProvider));
   }

   @Override
   public final void inject(ComponentCallbacks callbacks) {
      PlaylistBottomSheet sheet = (PlaylistBottomSheet)callbacks;
      // The child map comes from the parent VideoPlayerSubcomponentImpl and is built anew on each
      // inject.
      sheet.childFragmentInjector = this.factory.createInjector();
      sheet.navigator = this.component.navigationController.get();
      sheet.presenter = this.provider.get();
      sheet.analytics = this.component.sessionProvider.get();
      sheet.uiScheduler = this.component.uiSchedulerProvider.get();
   }
}
