package app.di;

import android.content.ComponentCallbacks;

import app.apprate.feedback.AppRateFeedbackDialog;

/**
 * Builds a MediaMembersInjector under the root. The AppRateFeedbackDialog itself is only
 * type-checked, not passed on.
 */
public final class MediaSubcomponentFactory implements dagger.android.a_2.b_2 {
  public final AppComponent appComponent;

  public final AppSubcomponentRoot rootComponent;

  public MediaSubcomponentFactory(
      AppComponent appComponent,
      AppSubcomponentRoot rootComponent) {
    this.appComponent = appComponent;
    this.rootComponent = rootComponent;
  }

  @Override
  public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
    AppRateFeedbackDialog instance = (AppRateFeedbackDialog) callbacks;
    return new MediaMembersInjector(appComponent, rootComponent);
  }
}
