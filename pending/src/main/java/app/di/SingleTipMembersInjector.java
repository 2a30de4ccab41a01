package app.di;

import android.content.ComponentCallbacks;

import app.imageloading.ImageLoader;
import app.login3.CrossAppWelcomeFragment;

/**
 * Injects CrossAppWelcomeFragment with a new ImageLoader. Its child injector comes from TipModule,
 * not from an activity component.
 */
public final class SingleTipMembersInjector implements dagger.android.a_2 {
  public final AppComponent appComponent;

  public final TipModule tipModule;

  public SingleTipMembersInjector(AppComponent appComponent, TipModule tipModule) {
    this.appComponent = appComponent;
    this.tipModule = tipModule;
  }

  @Override
  public final void b(ComponentCallbacks callbacks) {
    CrossAppWelcomeFragment instance = (CrossAppWelcomeFragment) callbacks;
    instance.imageLoader = new ImageLoader(appComponent.resourceProvider.get());
    instance.injector =
        tipModule.createInjector();
  }
}
