/*
 * Injects a VideoOptionsFragment under an activity component. The constructor builds a memoized
 * Video provider from the args and the fragment. inject() sets the child injector, the analytics,
 * the UI scheduler, and a presenter over category data, that video and the push module.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.videos.options.VideoOptionsFragment;
import app.videos.options.VideoOptionsPresenter;
import app.videos.options.VideoProvider;
import zumba.com.syncplay.api.model.Video;

public final class VideoMembersInjector implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public final Provider<Video> videoProvider;

  public VideoMembersInjector(
      AppComponent appComponent,
      ActivityComponent activityComponent,
      VideoOptionsFragment.Args args,
      VideoOptionsFragment p) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    Provider instanceProvider = InstanceFactory.create(p);
    // DoubleCheck computes the Video once per injector, so every later get() returns the same
    // object.
    this.videoProvider = DoubleCheck.provider(new VideoProvider(args, instanceProvider));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    VideoOptionsFragment instance = (VideoOptionsFragment) callbacks;
    instance.childFragmentInjector = activityComponent.androidInjector();
    instance.analytics = appComponent.sessionProvider.get();
    instance.uiScheduler = appComponent.uiSchedulerProvider.get();
    // VideoSubcomponent passes mediaUsageDao where this passes categoryModule as the presenter's
    // first argument; the other two arguments match.
    instance.presenter =
        new VideoOptionsPresenter(
            appComponent.categoryModule.get(),
            videoProvider.get(),
            appComponent.pushModule.get());
  }
}
