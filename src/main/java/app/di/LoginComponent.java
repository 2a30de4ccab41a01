/*
 * Injects a LoginActivity and builds the class-keyed dispatcher stored on it. That dispatcher maps
 * 17 activity and service classes to providers taken straight from the AppComponent. It maps
 * CrossAppWelcomeFragment and LoginFragment to two providers created here around this component.
 * Nothing is cached: injector(), createInjector() and every inject call rebuild the map and
 * dispatcher. The AppComponent's provider fields are read during inject, so any that is null makes
 * the call throw NullPointerException.
 */
package app.di;

import dagger.android.DispatchingAndroidInjector_Factory;
import android.content.ComponentCallbacks;


import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.login3.CrossAppWelcomeFragment;
import app.login3.LoginFragment;


import utils.LogoutHelper;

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
 * Activity component for LoginActivity. Its dispatcher adds two fragment factories to the
 * activity and service entries shared with MainActivityComponent.
 */
public final class LoginComponent implements AndroidInjector<ComponentCallbacks>, TipModule {
   /**
    * Always this, like module below; both are set by field initializers, which run before the
    * constructor body.
    */
   public final LoginComponent self = this;
   public final AppComponent appComponent;
   /**
    * Registered in injector() as the CrossAppWelcomeFragment entry.
    */
   public final SimpleProvider viewModelProvider;
   /**
    * Registered in injector() as the LoginFragment entry.
    */
   public final FactoryProvider tokenProvider;
   /** The LoginComponent handed to the fragment factories as their module. */
   public final LoginComponent module = this;

   public LoginComponent(AppComponent appComponent) {
      this.appComponent = appComponent;
      // Each fragment factory takes this component.
      this.viewModelProvider = new SimpleProvider(this, 1);
      // FactoryProvider receives this before tokenProvider is assigned, so a read of that field
      // during its construction would see null.
      this.tokenProvider = new FactoryProvider(this, 1);
   }

   /** The same dispatcher as injector(), for the fragment injectors that take this as a TipModule. */
   @Override
   public final DispatchingAndroidInjector<Object> createInjector() {
      // Delegates to injector(), so each call returns a newly built dispatcher, never one kept
      // from an earlier call.
      return injector();
   }

   /**
    * Only the map is built here; dagger-android asks each provider for a factory when an instance
    * of its class is injected.
    */
   public final DispatchingAndroidInjector<Object> injector() {
      // There are 19 entries: 17 shared activities and services plus the login form and the
      // cross-app welcome. The size hint should track that count.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(19);
      // These 17 entries pass the AppComponent's providers through unchanged and are the same 17
      // that MainActivityComponent.injector() puts.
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
      builder.put(CrossAppWelcomeFragment.class, this.viewModelProvider);
      builder.put(LoginFragment.class, this.tokenProvider);
      // buildOrThrow throws IllegalArgumentException if a class was put twice, so a duplicate key
      // breaks every injector() call.
      ImmutableMap injectorFactories = builder.buildOrThrow();
      ImmutableMap emptyMap = ImmutableMap.of();
      // With the string-keyed map empty, only the 19 class keys above can match. dagger-android
      // compares them with the exact runtime class, so an unlisted type or a subclass makes inject
      // throw IllegalArgumentException.
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyMap);
   }

   @Override
   public final void inject(ComponentCallbacks callbacks) {
      // Any other type throws ClassCastException here, before any field is set.
      LoginActivity loginActivity = (LoginActivity) callbacks;
      // Each injection gives the activity its own freshly built dispatcher.
      loginActivity.androidInjector = this.injector();
      // A new LogoutHelper is built on every inject call and is not shared between calls.
      loginActivity.logoutHelper = new LogoutHelper(this.appComponent.authRepositoryProvider.get(), this.appComponent.sessionManagerProvider.get(), this.appComponent.navigatorProvider.get(), this.appComponent.deviceInfoProvider.get());
      // Set last, so an exception from a provider above leaves this field unset.
      loginActivity.maintenanceManager = this.appComponent.maintenanceManagerProvider.get();
   }
}
