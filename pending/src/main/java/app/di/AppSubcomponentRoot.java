package app.di;

import android.content.ComponentCallbacks;

import dagger.android.DispatchingAndroidInjector;
import app.apprate.feedback.AppRateFeedbackDialog;
import app.miniplayer.MiniPlayerFragment;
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

/**
 * Component for AppUpdateActivity. It supplies that activity's injector map and owns the two
 * switch providers with id 0.
 */
public final class AppSubcomponentRoot implements dagger.android.a_2 {
  public final AppComponent appComponent;

  /**
   * Lets the switch providers hand this root instance to the factories they create.
   */
  public final AppSubcomponentRoot self = this;

  public final SwitchProviderFactory switchProvider;

  public final ProviderSwitch providerSwitch;

  public AppSubcomponentRoot(AppComponent appComponent) {
    this.appComponent = appComponent;
    // Id 0 selects the AppSubcomponentRoot branch in both switch providers. Any other id would
    // cast this root to ActivityComponent and fail in get().
    this.switchProvider = new SwitchProviderFactory(this, 0);
    this.providerSwitch = new ProviderSwitch(this, 0);
  }

  /**
   * Builds a new map on every call; nothing is kept between calls.
   */
  public final DispatchingAndroidInjector<Object> createInjectorMap() {
    // 19 is the number of entries added below: 17 from the app component and two local providers.
    // Keep it in step when adding or removing a mapping.
    com.google.common.collect.h_2.a_2 builder = com.google.common.collect.h_2.b(19);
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
    // These two come from this root, not the app component, so the factories they create are bound
    // to this instance.
    builder.c(MiniPlayerFragment.class, switchProvider);
    builder.c(AppRateFeedbackDialog.class, providerSwitch);
    com.google.common.collect.m_2 injectorFactories = builder.a(true);
    com.google.common.collect.m_2 emptyMap = com.google.common.collect.m_2.g;
    return new DispatchingAndroidInjector<>(injectorFactories, emptyMap);
  }

  /**
   * Accepts only AppUpdateActivity. Each injection builds and assigns a new injector map.
   */
  @Override
  public final void b(ComponentCallbacks callbacks) {
    ((AppUpdateActivity) callbacks).activityCallbacks = createInjectorMap();
  }
}
