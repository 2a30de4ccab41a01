/*
 * Injects a MaintenanceActivity with a dispatch map for its fragments and a maintenance manager.
 * The map holds the 17 activity and service bindings taken from AppComponent plus one
 * MiniPlayerFragment binding served by this injector's own MaintenanceDependencyProvider, which
 * builds SettingsInjectorFactory instances tied to this injector. inject builds that map anew and
 * stores it on the activity before fetching the manager.
 */
package app.di;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.AndroidInjector;
import com.google.common.collect.ImmutableMap;
import android.content.ComponentCallbacks;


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

public final class MaintenanceActivityInjector implements AndroidInjector<ComponentCallbacks> {
   public final AppComponent component;
   /**
    * Reference to this instance, read by MaintenanceDependencyProvider when it builds a
    * SettingsInjectorFactory.
    */
   public final MaintenanceActivityInjector self;
   /**
    * Bound to MiniPlayerFragment in the map; each get() creates a new SettingsInjectorFactory.
    */
   public final MaintenanceDependencyProvider factory;

   public MaintenanceActivityInjector(AppComponent component) {
      // Assigned before the provider is constructed with this, so self is already set whenever the
      // provider reads it.
      this.self = this;
      this.component = component;
      this.factory = new MaintenanceDependencyProvider(this);
   }

   // Maps each injectable class to the factory that builds its injector.
   public final DispatchingAndroidInjector<Object> createInjector() {
      // 18 is the 17 activity and service keys plus MiniPlayerFragment; raise it when adding a
      // key. The builder is raw so providers of differing types can share one map.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(18);
      builder.put(MainActivity.class, this.component.mainActivityInjectorFactory);
      builder.put(LoginActivity.class, this.component.loginActivityInjectorFactory);
      builder.put(ForgotPasswordActivity.class, this.component.forgotPasswordInjectorFactory);
      builder.put(MaintenanceActivity.class, this.component.maintenanceInjectorFactory);
      builder.put(VideoPlayerActivity.class, this.component.videoPlayerInjectorFactory);
      builder.put(AudioPlayerActivity.class, this.component.audioPlayerInjectorFactory);
      builder.put(OtherDevicePlayingActivity.class, this.component.otherDeviceInjectorFactory);
      builder.put(AppUpdateActivity.class, this.component.appUpdateInjectorFactory);
      builder.put(TrimActivity.class, this.component.trimInjectorFactory);
      builder.put(ModifyPlaylistActivity.class, this.component.modifyPlaylistInjectorFactory);
      builder.put(SelectCategoryMediaActivity.class, this.component.selectCategoryInjectorFactory);
      builder.put(AddToPlaylistActivity.class, this.component.addToPlaylistInjectorFactory);
      builder.put(QuickTipsActivity.class, this.component.quickTipsInjectorFactory);
      builder.put(SingleTipActivity.class, this.component.singleTipInjectorFactory);
      builder.put(PdfViewerActivity.class, this.component.pdfViewerInjectorFactory);
      builder.put(MediaService.class, this.component.mediaServiceInjectorFactory);
      builder.put(FirebaseMessagingService.class, this.component.firebaseMessagingInjectorFactory);
      // MiniPlayerFragment is the only fragment key in this map; for any other fragment type the
      // dispatcher finds no factory here.
      builder.put(MiniPlayerFragment.class, this.factory);
      // buildOrThrow rejects a repeated class key with IllegalArgumentException.
      ImmutableMap injectorFactories = builder.buildOrThrow();
      // The name-keyed map is empty, so only class keys are looked up.
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, ImmutableMap.of());
   }

   @Override
   public final void inject(ComponentCallbacks callbacks) {
      // Any other callbacks type fails here with ClassCastException before the map is built.
      MaintenanceActivity activity = (MaintenanceActivity)callbacks;
      // Each inject call builds a fresh map and dispatcher, so two injected activities never share
      // one.
      activity.activityCallbacks = this.createInjector();
      activity.maintenanceManager = this.component.maintenanceManagerProvider.get();
   }
}
