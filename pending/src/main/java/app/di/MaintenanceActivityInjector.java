package app.di;

import android.content.ComponentCallbacks;

import com.google.common.collect.h_2;
import com.google.common.collect.m_2;

import dagger.android.DispatchingAndroidInjector;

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
import app.miniplayer.MiniPlayerFragment;

/**
 * Injects MaintenanceActivity and builds the dispatch map it uses for its fragments.
 */
public final class MaintenanceActivityInjector implements dagger.android.a_2 {
   public final AppComponent component;
   public final MaintenanceActivityInjector self;
   public final MaintenanceDependencyProvider factory;

   public MaintenanceActivityInjector(AppComponent component) {
      // Set before the provider below receives this, so the provider's later get() sees a non-null
      // self.
      this.self = this;
      this.component = component;
      this.factory = new MaintenanceDependencyProvider(this);
   }

   // Maps each injectable class to the factory that builds its injector.
   public final DispatchingAndroidInjector<Object> createInjector() {
      // 18 is the entry count below: 17 app-level activities and services plus MiniPlayerFragment.
      h_2.a_2 builder = h_2.b(18);
      builder.c(MainActivity.class, this.component.mainActivityInjectorFactory);
      builder.c(LoginActivity.class, this.component.loginActivityInjectorFactory);
      builder.c(ForgotPasswordActivity.class, this.component.forgotPasswordInjectorFactory);
      builder.c(MaintenanceActivity.class, this.component.maintenanceInjectorFactory);
      builder.c(VideoPlayerActivity.class, this.component.videoPlayerInjectorFactory);
      builder.c(AudioPlayerActivity.class, this.component.audioPlayerInjectorFactory);
      builder.c(OtherDevicePlayingActivity.class, this.component.otherDeviceInjectorFactory);
      builder.c(AppUpdateActivity.class, this.component.appUpdateInjectorFactory);
      builder.c(TrimActivity.class, this.component.trimInjectorFactory);
      builder.c(ModifyPlaylistActivity.class, this.component.modifyPlaylistInjectorFactory);
      builder.c(SelectCategoryMediaActivity.class, this.component.selectCategoryInjectorFactory);
      builder.c(AddToPlaylistActivity.class, this.component.addToPlaylistInjectorFactory);
      builder.c(QuickTipsActivity.class, this.component.quickTipsInjectorFactory);
      builder.c(SingleTipActivity.class, this.component.singleTipInjectorFactory);
      builder.c(PdfViewerActivity.class, this.component.pdfViewerInjectorFactory);
      builder.c(MediaService.class, this.component.mediaServiceInjectorFactory);
      builder.c(FirebaseMessagingService.class, this.component.firebaseMessagingInjectorFactory);
      // MiniPlayerFragment is the only fragment key in this map, and its factory is parented to
      // this injector.
      builder.c(MiniPlayerFragment.class, this.factory);
      m_2 injectorFactories = builder.a(true);
      return new DispatchingAndroidInjector<>(injectorFactories, m_2.g);
   }

   @Override
   public final void b(ComponentCallbacks callbacks) {
      // The cast throws for any other type; the dispatch map is rebuilt on every injection.
      MaintenanceActivity activity = (MaintenanceActivity)callbacks;
      activity.activityCallbacks = this.createInjector();
      activity.maintenanceManager = this.component.tokenProvider.get();
   }
}
