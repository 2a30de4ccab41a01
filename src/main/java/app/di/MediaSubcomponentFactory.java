/*
 * Reached through ProviderSwitch index 0. Hands out a new MediaMembersInjector, bound to the app
 * component and the AppSubcomponentRoot, for each AppRateFeedbackDialog.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.apprate.feedback.AppRateFeedbackDialog;

public final class MediaSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final AppSubcomponentRoot rootComponent;

  public MediaSubcomponentFactory(
      AppComponent appComponent,
      AppSubcomponentRoot rootComponent) {
    this.appComponent = appComponent;
    this.rootComponent = rootComponent;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // The dialog is only type-checked here; the injector receives it later through inject().
    AppRateFeedbackDialog instance = (AppRateFeedbackDialog) callbacks;
    return new MediaMembersInjector(appComponent, rootComponent);
  }
}
