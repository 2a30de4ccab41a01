/*
 * Injects a VideoOptionsFragment reached through the video player subcomponent. The constructor
 * memoizes a Video derived from the args and the fragment. inject() fills in the child injector
 * from that subcomponent, the analytics, the UI scheduler and a presenter.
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

public final class VideoSubcomponent implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final VideoPlayerSubcomponentImpl serviceComponent;

  public final Provider<Video> videoProvider;

  public VideoSubcomponent(
      AppComponent appComponent,
      VideoPlayerSubcomponentImpl serviceComponent,
      VideoOptionsFragment.Args args,
      VideoOptionsFragment p) {
    this.appComponent = appComponent;
    this.serviceComponent = serviceComponent;
    Provider instanceProvider = InstanceFactory.create(p);
    // DoubleCheck computes the Video on the first get() and returns that same object on every
    // later call.
    this.videoProvider = DoubleCheck.provider(new VideoProvider(args, instanceProvider));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    VideoOptionsFragment instance = (VideoOptionsFragment) callbacks;
    instance.childFragmentInjector = serviceComponent.createInjector();
    instance.analytics = appComponent.sessionProvider.get();
    instance.uiScheduler = appComponent.uiSchedulerProvider.get();
    // The presenter's first argument is the app component's mediaUsageDao value;
    // VideoMembersInjector passes categoryModule in that position.
    instance.presenter =
        new VideoOptionsPresenter(
            appComponent.mediaUsageDao.get(),
            videoProvider.get(),
            appComponent.pushModule.get());
  }
}
