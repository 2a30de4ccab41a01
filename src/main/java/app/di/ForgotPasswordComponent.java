/*
 * Injects ForgotPasswordActivity. The constructor keeps a ScreenTracker provider wrapped in
 * DoubleCheck and a SwitchingProvider over this component for MiniPlayerFragment. inject first
 * installs a newly built dispatcher that maps eighteen activity, service and fragment classes to
 * their factories. It then creates a ForgotPasswordPresenter from four AppComponent providers and
 * sets the event logger.
 */
package app.di;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.AndroidInjector;
import com.google.common.collect.ImmutableMap;
import android.content.ComponentCallbacks;

import app.module.ScreenTrackerFactory;
import app.forgotpassword.ForgotPasswordPresenter;
import app.miniplayer.MiniPlayerFragment;
import app.player.ui.ScreenTracker;
import dagger.android.DispatchingAndroidInjector;
import player.analytics.Analytics;

import zumba.com.syncplay.audio.MediaService;
import zumba.com.syncplay.firebase.messaging.FirebaseMessagingService;
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity;
import zumba.com.syncplay.view.categories.select.SelectCategoryMediaActivity;
import zumba.com.syncplay.view.login.LoginActivity;
import zumba.com.syncplay.view.login.forgotpassword.ForgotPasswordActivity;
import zumba.com.syncplay.view.main.MainActivity;
import zumba.com.syncplay.view.maintenance.MaintenanceActivity;
import zumba.com.syncplay.view.player.AudioPlayerActivity;
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity;
import zumba.com.syncplay.view.quicktips.SingleTipActivity;
import zumba.com.syncplay.view.quicktips.firstexperience.QuickTipsActivity;
import zumba.com.syncplay.view.switchdevice.OtherDevicePlayingActivity;
import zumba.com.syncplay.view.trim.TrimActivity;
import zumba.com.syncplay.view.update.AppUpdateActivity;
import zumba.com.syncplay.view.video.VideoPlayerActivity;
import zumba.com.syncplay.view.webview.PdfViewerActivity;

public final class ForgotPasswordComponent implements AndroidInjector<ComponentCallbacks> {
  /**
   * Field initializers run before the constructor body, so self is already set when the
   * constructor passes it to SwitchingProvider.
   */
  public final ForgotPasswordComponent self = this;

  public final AppComponent appComponent;

  /**
   * Built over this component with case id 1; the MiniPlayerFragment entry in androidInjector uses
   * it.
   */
  public final SwitchingProvider factory;

  public final Provider<ScreenTracker> viewModelProvider;

  public ForgotPasswordComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    this.factory = new SwitchingProvider(self, 1);
    // DoubleCheck keeps the first ScreenTracker it creates, so every inject on this component
    // reuses that one instance.
    this.viewModelProvider = DoubleCheck.provider(
        new ScreenTrackerFactory(appComponent.appModule)
    );
  }

  public final DispatchingAndroidInjector<Object> androidInjector() {
    // The expected size 18 matches the puts below; a larger count still works and only costs a
    // resize.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(18);
    // Every factory from here to the FirebaseMessagingService entry comes from AppComponent; only
    // the MiniPlayerFragment entry belongs to this component.
    builder.put(MainActivity.class, appComponent.mainActivityInjectorFactory);
    builder.put(LoginActivity.class, appComponent.loginActivityInjectorFactory);
    builder.put(ForgotPasswordActivity.class, appComponent.forgotPasswordInjectorFactory);
    builder.put(MaintenanceActivity.class, appComponent.maintenanceInjectorFactory);
    builder.put(VideoPlayerActivity.class, appComponent.videoPlayerInjectorFactory);
    builder.put(AudioPlayerActivity.class, appComponent.audioPlayerInjectorFactory);
    builder.put(OtherDevicePlayingActivity.class, appComponent.otherDeviceInjectorFactory);
    builder.put(AppUpdateActivity.class, appComponent.appUpdateInjectorFactory);
    builder.put(TrimActivity.class, appComponent.trimInjectorFactory);
    builder.put(ModifyPlaylistActivity.class, appComponent.modifyPlaylistInjectorFactory);
    builder.put(SelectCategoryMediaActivity.class, appComponent.selectCategoryInjectorFactory);
    builder.put(AddToPlaylistActivity.class, appComponent.addToPlaylistInjectorFactory);
    builder.put(QuickTipsActivity.class, appComponent.quickTipsInjectorFactory);
    builder.put(SingleTipActivity.class, appComponent.singleTipInjectorFactory);
    builder.put(PdfViewerActivity.class, appComponent.pdfViewerInjectorFactory);
    builder.put(MediaService.class, appComponent.mediaServiceInjectorFactory);
    builder.put(FirebaseMessagingService.class, appComponent.firebaseMessagingInjectorFactory);
    builder.put(MiniPlayerFragment.class, factory);
    // buildOrThrow throws IllegalArgumentException if two puts use the same class key, so each
    // class may appear only once.
    ImmutableMap injectorFactories = builder.buildOrThrow();
    // No string-keyed factories are supplied, so the dispatcher resolves through the class-keyed
    // map alone.
    ImmutableMap emptyMap = ImmutableMap.of();
    // A new dispatcher and map are built on every call; nothing is cached between calls.
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyMap);
  }

  @Override
  public final void inject(ComponentCallbacks input0) {
    // An argument that is not a ForgotPasswordActivity throws ClassCastException here, before any
    // injection.
    final ForgotPasswordActivity instance = (ForgotPasswordActivity) input0;
    // Each inject builds a fresh dispatcher through androidInjector and stores it on the activity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());

    // A new presenter is made on every inject from the current api, session, UI scheduler and IO
    // scheduler values, in that order.
    instance.presenter = new ForgotPasswordPresenter(
      appComponent.apiProvider.get(), 
      appComponent.sessionProvider.get(), 
      appComponent.uiSchedulerProvider.get(), 
      appComponent.ioSchedulerProvider.get()
    );

    Analytics analytics;
    analytics = appComponent.sessionProvider.get();

    // Comes from the DoubleCheck provider, so repeated inject calls on one component set the same
    // ScreenTracker.
    instance.eventLogger = viewModelProvider.get();
  }
}
