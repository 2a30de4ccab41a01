/*
 * Injects a ModifyPlaylistActivity and builds the class-keyed dispatcher given to it as its
 * fragment injector. The dispatcher holds the same 17 activity and service entries as
 * LoginComponent, drawn from AppComponent providers. It adds MiniPlayerFragment,
 * PlaylistNameFragment and EditPlaylistFragment entries served by three providers the constructor
 * builds around this component. The constructor also wraps a ScreenTrackerFactory over the
 * AppComponent's AppModule in a single-check cache, so after first use a component keeps handing
 * out the same ScreenTracker. Every inject call reads AppComponent providers, that tracker and a
 * newly built dispatcher into the activity.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.SingleCheck;
import dagger.android.DispatchingAndroidInjector_Factory;
import android.content.ComponentCallbacks;

import com.google.common.collect.ImmutableMap;

import app.modules.AppModule;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;


import app.cache.callbacks.EditPlaylistFragment;

import app.miniplayer.MiniPlayerFragment;

import app.module.ScreenTrackerFactory;

import app.player.ui.ScreenTracker;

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
import zumba.com.syncplay.view.playlist.create.PlaylistNameFragment;
import zumba.com.syncplay.view.quicktips.SingleTipActivity;
import zumba.com.syncplay.view.quicktips.firstexperience.QuickTipsActivity;
import zumba.com.syncplay.view.switchdevice.OtherDevicePlayingActivity;
import zumba.com.syncplay.view.trim.TrimActivity;
import zumba.com.syncplay.view.update.AppUpdateActivity;
import zumba.com.syncplay.view.video.VideoPlayerActivity;
import zumba.com.syncplay.view.webview.PdfViewerActivity;

public final class MainActivityComponent implements AndroidInjector<ComponentCallbacks> {
   public final MainActivityComponent self = this;
   public final AppComponent appComponent;
   public final Provider<ScreenTracker> viewModelFactory;
   /**
    * Provider registered for MiniPlayerFragment in injector().
    */
   public final SubcomponentProvider subcomponentBuilder;
   /**
    * Provider registered for PlaylistNameFragment.
    */
   public final ScopedFactory fragmentBuilder;
   /**
    * Provider registered for EditPlaylistFragment.
    */
   public final NotificationProvider serviceBuilder;

   public MainActivityComponent(AppComponent component) {
      this.appComponent = component;
      // component must be non-null, since its appModule is read at once.
      AppModule appModule = component.appModule;
      // SingleCheck stores the first ScreenTracker and returns it afterwards; it takes no lock, so
      // concurrent first calls may each build one.
      this.viewModelFactory = SingleCheck.provider(new ScreenTrackerFactory(appModule));
      // Each provider is given this mid-construction: this one before fragmentBuilder and
      // serviceBuilder are assigned, so reading them while it is being built would see null.
      this.subcomponentBuilder = new SubcomponentProvider(this);
      this.fragmentBuilder = new ScopedFactory(this);
      this.serviceBuilder = new NotificationProvider(this);
   }

   /**
    * Builds a new map and dispatcher per call; dagger-android calls a provider only when an
    * instance of its key class is injected.
    */
   public final DispatchingAndroidInjector<Object> injector() {
      // The 20 is a capacity hint for 17 shared plus 3 fragment entries; a wrong value changes
      // only allocation, not the result.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(20);
      builder.put(MainActivity.class, this.appComponent.mainActivityInjectorFactoryProvider);
      builder.put(LoginActivity.class, this.appComponent.loginActivityInjectorFactoryProvider);
      builder.put(ForgotPasswordActivity.class, this.appComponent.forgotPasswordActivityInjectorFactoryProvider);
      builder.put(MaintenanceActivity.class, this.appComponent.maintenanceActivityInjectorFactoryProvider);
      builder.put(VideoPlayerActivity.class, this.appComponent.videoPlayerActivityInjectorFactoryProvider);
      builder.put(AudioPlayerActivity.class, this.appComponent.audioPlayerActivityInjectorFactoryProvider);
      builder.put(OtherDevicePlayingActivity.class, this.appComponent.otherDevicePlayingActivityInjectorFactoryProvider);
      builder.put(AppUpdateActivity.class, this.appComponent.appUpdateActivityInjectorFactoryProvider);
      builder.put(TrimActivity.class, this.appComponent.trimActivityInjectorFactoryProvider);
      builder.put(ModifyPlaylistActivity.class, this.appComponent.modifyPlaylistActivityInjectorFactoryProvider);
      builder.put(SelectCategoryMediaActivity.class, this.appComponent.selectCategoryMediaActivityInjectorFactoryProvider);
      builder.put(AddToPlaylistActivity.class, this.appComponent.addToPlaylistActivityInjectorFactoryProvider);
      builder.put(QuickTipsActivity.class, this.appComponent.quickTipsActivityInjectorFactoryProvider);
      builder.put(SingleTipActivity.class, this.appComponent.singleTipActivityInjectorFactoryProvider);
      builder.put(PdfViewerActivity.class, this.appComponent.pdfViewerActivityInjectorFactoryProvider);
      builder.put(MediaService.class, this.appComponent.mediaServiceInjectorFactoryProvider);
      builder.put(FirebaseMessagingService.class, this.appComponent.firebaseMessagingServiceInjectorFactoryProvider);
      // Unlike the entries above, these three come from this component's own providers.
      builder.put(MiniPlayerFragment.class, this.subcomponentBuilder);
      builder.put(PlaylistNameFragment.class, this.fragmentBuilder);
      builder.put(EditPlaylistFragment.class, this.serviceBuilder);
      // Throws IllegalArgumentException if a class key was put twice, and would do so on every
      // call.
      ImmutableMap injectorFactories = builder.buildOrThrow();
      ImmutableMap emptyMap = ImmutableMap.of();
      // No string keys are given, so only these 20 classes match, by exact runtime class; other
      // instances make inject throw IllegalArgumentException.
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyMap);
   }

   @Override
   public final void inject(ComponentCallbacks callbacks) {
      // Any other type throws ClassCastException before a field is written.
      ModifyPlaylistActivity modifyPlaylistActivity = (ModifyPlaylistActivity) callbacks;
      modifyPlaylistActivity.activityCallbacks = this.appComponent.activityCallbacksProvider.get();
      modifyPlaylistActivity.switchDevicesManager = this.appComponent.switchDevicesManagerProvider.get();
      modifyPlaylistActivity.eventLogger = this.viewModelFactory.get();
      modifyPlaylistActivity.fragmentInjector = this.injector();
      modifyPlaylistActivity.navigator = this.appComponent.navigationController.get();
   }
}
