/*
 * Fills the fields of a NotificationActivity handed to b(...). Its child injector comes from the
 * activity component, and its image loader, encryption and presenter come from app-level
 * providers.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.imageloading.ImageLoader;
import notification.NotificationActivity;
import notification.NotificationPresenter;

public final class NotificationMembersInjector implements dagger.android.a_2 {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public NotificationMembersInjector(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final void b(ComponentCallbacks callbacks) {
    // The cast throws ClassCastException for any other callbacks object, so this injector accepts
    // only NotificationActivity.
    NotificationActivity instance = (NotificationActivity) callbacks;
    instance.injector = activityComponent.androidInjector();
    instance.imageLoader = new ImageLoader(appComponent.resourceProvider.get());
    appComponent.sessionProvider.get();
    instance.encryption = appComponent.encryptionProvider.get();
    // A new presenter is built on each call, over the rating module and the feedback, IO scheduler
    // and resource providers.
    instance.presenter =
        new NotificationPresenter(
            appComponent.ratingModule.get(),
            appComponent.feedbackProvider.get(),
            appComponent.ioSchedulerProvider.get(),
            appComponent.resourceProvider.get());
  }
}
