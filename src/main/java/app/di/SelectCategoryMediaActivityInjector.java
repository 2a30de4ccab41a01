/*
 * Injects a SelectCategoryMediaActivity and builds the dispatch map its fragments are injected
 * from. The constructor prepares five fragment-factory providers, three as lambdas and two as
 * provider classes, each building a new factory per get() tied to this injector, plus a
 * single-check ScreenTracker provider. inject sets four activity fields, ending with a freshly
 * built map that adds those five fragment bindings to the 17 activity and service bindings from
 * AppComponent.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.SingleCheck;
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
import app.player.ui.ScreenTracker;
import app.module.ScreenTrackerFactory;
import categories.CategoryFragment;
import app.categories.CategoriesListFragment;
import categories2.CategoriesFragment;

public final class SelectCategoryMediaActivityInjector implements AndroidInjector<ComponentCallbacks> {
   public final AppComponent component;
   /**
    * SingleCheck caches the first ScreenTracker it builds for this injector; unlike DoubleCheck it
    * takes no lock.
    */
   public final Provider<ScreenTracker> viewModelProvider;
   public final Provider<Object> presenterFactory;
   public final Provider<Object> bindingFactory;
   public final SelectCategoryHelperProvider helperFactory;
   public final SelectCategoryDependencyProvider adapterFactory;
   public final Provider<Object> audioFactory;
   /**
    * Points at this instance; the lambdas and provider classes read it in get() to hand this
    * injector to the factories they build.
    */
   public final SelectCategoryMediaActivityInjector self;

   public SelectCategoryMediaActivityInjector(AppComponent component) {
      // Assigned first so self is already set when the providers below are created with this.
      this.self = this;
      this.component = component;
      ScreenTrackerFactory screenTrackerFactory = new ScreenTrackerFactory(component.appModule);
      this.viewModelProvider = SingleCheck.provider(screenTrackerFactory);
      // this.self::createInjector is evaluated when the lambda runs, giving
      // MiniPlayerInjectorFactory a way to build a fresh dispatch map on demand rather than a map
      // taken at construction.
      this.bindingFactory = () -> new MiniPlayerInjectorFactory(this.component, this.self::createInjector);
      // Bound to categories.CategoryFragment; a new ChildInjectorFactory on every get().
      this.presenterFactory = () -> new ChildInjectorFactory(this.component, this.self);
      this.helperFactory = new SelectCategoryHelperProvider(this);
      this.adapterFactory = new SelectCategoryDependencyProvider(this);
      // Bound to categories3.CategoryFragment, a key distinct from categories.CategoryFragment.
      this.audioFactory = () -> new SearchInjectorFactory(this.component, this.self);
   }

   // Maps each injectable class to the factory that builds its injector.
   public final DispatchingAndroidInjector<Object> createInjector() {
      // 22 is the 17 AppComponent activity and service keys plus the five fragment keys below;
      // keep it in step when adding a binding.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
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
      // From here the values are this injector's own providers, so these fragments get factories
      // tied to this activity injector rather than to AppComponent.
      builder.put(MiniPlayerFragment.class, this.bindingFactory);
      builder.put(CategoryFragment.class, this.presenterFactory);
      builder.put(CategoriesListFragment.class, this.helperFactory);
      builder.put(CategoriesFragment.class, this.adapterFactory);
      // Fully qualified because categories.CategoryFragment is imported; the two keys are
      // different classes, so buildOrThrow accepts both.
      builder.put(categories3.CategoryFragment.class, this.audioFactory);
      // buildOrThrow throws IllegalArgumentException on any repeated key.
      ImmutableMap injectorFactories = builder.buildOrThrow();
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, ImmutableMap.of());
   }

   @Override
   public final void inject(ComponentCallbacks callbacks) {
      // Non-matching callbacks throw ClassCastException here, before any provider runs.
      SelectCategoryMediaActivity activity = (SelectCategoryMediaActivity)callbacks;
      // Unlike MaintenanceActivityInjector, activityCallbacks comes from AppComponent's
      // emptyProvider, and the built map goes to fragmentInjector instead.
      activity.activityCallbacks = this.component.emptyProvider.get();
      activity.switchDevicesManager = this.component.playbackProvider.get();
      // Returns the same ScreenTracker on every inject through this injector.
      activity.eventLogger = this.viewModelProvider.get();
      // Built last, and anew on each call.
      activity.fragmentInjector = this.createInjector();
   }
}
