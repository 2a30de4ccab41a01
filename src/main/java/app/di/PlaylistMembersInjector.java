/*
 * Injects a CategoryFragment. The constructor derives memoized CategoryParams from the args and
 * the fragment. inject() sets the child injector, an image loader, and a presenter over those
 * params plus the rating, category and UI-scheduler values from the app component.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import categories3.CategoryFragment;
import categories3.CategoryParamsProvider;
import categories3.CategoryPresenter;
import categories.CategoryParams;
import app.imageloading.ImageLoader;

public final class PlaylistMembersInjector implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  /**
   * DoubleCheck computes the CategoryParams once, so repeated inject() calls on this injector pass
   * the presenter the same value.
   */
  public final Provider<CategoryParams> playlistProvider;

  public PlaylistMembersInjector(
      AppComponent appComponent,
      ActivityComponent activityComponent,
      CategoryFragment.Args args,
      CategoryFragment p) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    // The params provider reads the fragment given to the constructor, not the one passed to
    // inject().
    Provider instanceProvider = InstanceFactory.create(p);
    this.playlistProvider =
        DoubleCheck.provider(new CategoryParamsProvider(args, instanceProvider));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    CategoryFragment instance = (CategoryFragment) callbacks;
    instance.injector = activityComponent.androidInjector();
    instance.imageLoader = new ImageLoader(appComponent.resourceProvider.get());
    appComponent.sessionProvider.get();
    instance.presenter =
        new CategoryPresenter(
            playlistProvider.get(),
            appComponent.ratingModule.get(),
            appComponent.categoryModule.get(),
            appComponent.uiSchedulerProvider.get());
  }
}
