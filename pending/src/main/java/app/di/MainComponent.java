package app.di;

import android.content.ComponentCallbacks;

import app.di.providers.Provider;
import app.di.providers.ScopedProvider;
import app.di2.ScreenTrackerProvider;
import app.miniplayer.MiniPlayerFragment;
import app.player.ui.ScreenTracker;
import app.ui.base.BaseActivity;
import com.google.common.collect.h_2;
import com.google.common.collect.m_2;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.a_2;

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
import zumba.com.syncplay.view.quicktips.TipFragment;
import zumba.com.syncplay.view.quicktips.firstexperience.QuickTipsActivity;
import zumba.com.syncplay.view.switchdevice.OtherDevicePlayingActivity;
import zumba.com.syncplay.view.trim.TrimActivity;
import zumba.com.syncplay.view.update.AppUpdateActivity;
import zumba.com.syncplay.view.video.VideoPlayerActivity;
import zumba.com.syncplay.view.webview.PdfViewerActivity;

public final class MainComponent implements a_2 {
  /**
   * Field initializers run before the constructor body, so self is already set when the providers
   * below use it.
   */
  public final MainComponent self = this;

  public final AppComponent appComponent;

  public final NavigationProvider factoryProvider;

  public final EmptyFactory emptyFactoryProvider;

  public final Provider<ScreenTracker> helperProvider;

  public MainComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    // NavigationProvider reads this component's fields only when get is called, not here.
    this.factoryProvider = new NavigationProvider(this);
    this.emptyFactoryProvider = new EmptyFactory();
    this.helperProvider = ScopedProvider.of(
        new ScreenTrackerProvider(appComponent.appModule)
    );
  }

  /**
   * Builds a new injector on every call. Since b calls it, each injected instance receives its
   * own.
   */
  public final DispatchingAndroidInjector<Object> androidInjector() {
    // 19 matches the number of c calls below. Keep the two in step when entries are added or
    // removed.
    h_2.a_2 builder = h_2.b(19);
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
    // These last two entries use providers owned by this component rather than the app component.
    // TipFragment is absent from ForgotPasswordComponent's map.
    builder.c(MiniPlayerFragment.class, factoryProvider);
    builder.c(TipFragment.class, emptyFactoryProvider);
    m_2 injectorFactories = builder.a(true);
    m_2 emptyMap = m_2.g;
    return new DispatchingAndroidInjector<>(injectorFactories, emptyMap);
  }

  @Override
  public final void b(ComponentCallbacks input0) {
    // The input must be a SingleTipActivity. Anything else throws ClassCastException.
    final BaseActivity instance = (SingleTipActivity) input0;
    instance.activityCallbacks = appComponent.emptyProvider.get();

    instance.switchDevicesManager = appComponent.playbackProvider.get();

    instance.eventLogger = helperProvider.get();

    instance.fragmentInjector = androidInjector();
  }
}
