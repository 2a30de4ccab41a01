/*
 * Injects a CrossAppWelcomeFragment with a new image loader over the app's resource provider and a
 * child injector created by the held TipModule.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.imageloading.ImageLoader;
import app.login3.CrossAppWelcomeFragment;

public final class SingleTipMembersInjector implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final TipModule tipModule;

  public SingleTipMembersInjector(AppComponent appComponent, TipModule tipModule) {
    this.appComponent = appComponent;
    this.tipModule = tipModule;
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    CrossAppWelcomeFragment instance = (CrossAppWelcomeFragment) callbacks;
    instance.imageLoader = new ImageLoader(appComponent.resourceProvider.get());
    // The child injector is requested from the TipModule afresh on every inject() call rather than
    // stored in this injector.
    instance.injector =
        tipModule.createInjector();
  }
}
