/*
 * Sets an AppRateFeedbackDialog's child fragment injector from the root's createInjectorMap() and
 * its analytics from the session provider.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.apprate.feedback.AppRateFeedbackDialog;

public final class MediaMembersInjector implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final AppSubcomponentRoot rootComponent;

  public MediaMembersInjector(
      AppComponent appComponent,
      AppSubcomponentRoot rootComponent) {
    this.appComponent = appComponent;
    this.rootComponent = rootComponent;
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    AppRateFeedbackDialog instance = (AppRateFeedbackDialog) callbacks;
    // createInjectorMap() builds a new dispatching injector on each call, so every injected dialog
    // gets its own.
    instance.childFragmentInjector = rootComponent.createInjectorMap();
    instance.analytics = appComponent.sessionProvider.get();
  }
}
