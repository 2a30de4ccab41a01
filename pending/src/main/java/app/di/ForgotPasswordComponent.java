package app.di;

import android.content.ComponentCallbacks;

import app.di.providers.Provider;
import app.di.providers.ScopedProvider;
import app.di2.ScreenTrackerProvider;
import app.forgotpassword.ForgotPasswordPresenter;
import app.miniplayer.MiniPlayerFragment;
import app.player.ui.ScreenTracker;
import com.google.common.collect.h_2;
import com.google.common.collect.m_2;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.a_2;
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

public final class ForgotPasswordComponent implements a_2 {
  /**
   * Field initializers run before the constructor body, so self is already this when the
   * constructor passes it on.
   */
  public final ForgotPasswordComponent self = this;

  public final AppComponent appComponent;

  public final SwitchingProvider factory;

  public final Provider<ScreenTracker> viewModelProvider;

  public ForgotPasswordComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    this.factory = new SwitchingProvider(self, 1);
    this.viewModelProvider = ScopedProvider.of(
        new ScreenTrackerProvider(appComponent.appModule)
    );
  }

  /**
   * Builds a new injector on every call. Its list is the activity and service entries of
   * MainComponent plus MiniPlayerFragment, without TipFragment.
   */
  public final DispatchingAndroidInjector<Object> androidInjector() {
    // 18 matches the number of c calls below. Keep the two in step when entries change.
    h_2.a_2 builder = h_2.b(18);
    builder.c(MainActivity.class, appComponent.mainActivityInjectorFactory);
    builder.c(LoginActivity.class, appComponent.loginActivityInjectorFactory);
    builder.c(ForgotPasswordActivity.class, appComponent.forgotPasswordInjectorFactory);
    builder.c(MaintenanceActivity.class, appComponent.maintenanceInjectorFactory);
    builder.c(VideoPlayerActivity.class, appComponent.videoPlayerInjectorFactory);
    builder.c(AudioPlayerActivity.class, appComponent.audioPlayerInjectorFactory);
    builder.c(OtherDevicePlayingActivity.class, appComponent.otherDeviceInjectorFactory);
    builder.c(AppUpdateActivity.class, appComponent.appUpdateInjectorFactory);
    builder.c(TrimActivity.class, appComponent.trimInjectorFactory);
    builder.c(ModifyPlaylistActivity.class, appComponent.modifyPlaylistInjectorFactory);
    builder.c(SelectCategoryMediaActivity.class, appComponent.selectCategoryInjectorFactory);
    builder.c(AddToPlaylistActivity.class, appComponent.addToPlaylistInjectorFactory);
    builder.c(QuickTipsActivity.class, appComponent.quickTipsInjectorFactory);
    builder.c(SingleTipActivity.class, appComponent.singleTipInjectorFactory);
    builder.c(PdfViewerActivity.class, appComponent.pdfViewerInjectorFactory);
    builder.c(MediaService.class, appComponent.mediaServiceInjectorFactory);
    builder.c(FirebaseMessagingService.class, appComponent.firebaseMessagingInjectorFactory);
    // MiniPlayerFragment uses this component's own factory, not one from the app component.
    builder.c(MiniPlayerFragment.class, factory);
    m_2 injectorFactories = builder.a(true);
    m_2 emptyMap = m_2.g;
    return new DispatchingAndroidInjector<>(injectorFactories, emptyMap);
  }

  @Override
  public final void b(ComponentCallbacks input0) {
    // Anything but a ForgotPasswordActivity fails this cast with a ClassCastException.
    final ForgotPasswordActivity instance = (ForgotPasswordActivity) input0;
    instance.androidInjector = androidInjector();

    // A new presenter is created on each injection, from four app-level providers.
    instance.presenter = new ForgotPasswordPresenter(
      appComponent.apiProvider.get(), 
      appComponent.sessionProvider.get(), 
      appComponent.ioSchedulerProvider.get(), 
      appComponent.schedulerProvider.get()
    );

    Analytics analytics;
    analytics = appComponent.sessionProvider.get();

    instance.eventLogger = viewModelProvider.get();
  }
}
