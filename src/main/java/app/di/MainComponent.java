/*
 * Injects SingleTipActivity and builds the dispatcher its fragments use. The constructor creates a
 * NavigationProvider over this component, an EmptyFactory and a ScreenTracker provider cached by
 * DoubleCheck. androidInjector maps nineteen classes: seventeen activities and services to
 * AppComponent factories, MiniPlayerFragment to the navigation provider and TipFragment to the
 * empty factory. inject fills three fields from providers and then stores a freshly built
 * dispatcher.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.AndroidInjector;
import com.google.common.collect.ImmutableMap;
import android.content.ComponentCallbacks;

import app.module.ScreenTrackerFactory;
import app.miniplayer.MiniPlayerFragment;
import app.player.ui.ScreenTracker;
import app.ui.base.BaseActivity;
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
import zumba.com.syncplay.view.quicktips.TipFragment;
import zumba.com.syncplay.view.quicktips.firstexperience.QuickTipsActivity;
import zumba.com.syncplay.view.switchdevice.OtherDevicePlayingActivity;
import zumba.com.syncplay.view.trim.TrimActivity;
import zumba.com.syncplay.view.update.AppUpdateActivity;
import zumba.com.syncplay.view.video.VideoPlayerActivity;
import zumba.com.syncplay.view.webview.PdfViewerActivity;

public final class MainComponent implements AndroidInjector<ComponentCallbacks> {
  /**
   * Set by a field initializer before the constructor runs; NavigationProvider reaches
   * androidInjector through it as a method reference.
   */
  public final MainComponent self = this;

  public final AppComponent appComponent;

  /**
   * Gives MiniPlayerFragment a factory that calls back into this component's androidInjector.
   */
  public final NavigationProvider factoryProvider;

  /**
   * Backs the TipFragment entry; the factories it returns inject nothing.
   */
  public final EmptyFactory emptyFactoryProvider;

  /**
   * DoubleCheck keeps the first ScreenTracker, so every inject on this component shares it.
   */
  public final Provider<ScreenTracker> helperProvider;

  public MainComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    // Passing this during construction works because NavigationProvider reads the component's
    // fields only when get is called.
    this.factoryProvider = new NavigationProvider(this);
    this.emptyFactoryProvider = new EmptyFactory();
    this.helperProvider = DoubleCheck.provider(
        new ScreenTrackerFactory(appComponent.appModule)
    );
  }

  public final DispatchingAndroidInjector<Object> androidInjector() {
    // The expected size 19 matches the puts below; more entries still work and only cost a resize.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(19);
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
    builder.put(MiniPlayerFragment.class, factoryProvider);
    builder.put(TipFragment.class, emptyFactoryProvider);
    // buildOrThrow throws IllegalArgumentException on a repeated class key, so each class may be
    // registered once.
    ImmutableMap injectorFactories = builder.buildOrThrow();
    // No string-keyed factories are given, so only the class-keyed map above is consulted.
    ImmutableMap emptyMap = ImmutableMap.of();
    // Each call returns a new dispatcher over a new map; nothing is cached.
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyMap);
  }

  @Override
  public final void inject(ComponentCallbacks input0) {
    // The argument must be a SingleTipActivity or the cast throws; it is held as BaseActivity
    // because every field set below is assigned through that type.
    final BaseActivity instance = (SingleTipActivity) input0;
    instance.activityCallbacks = appComponent.emptyProvider.get();

    instance.switchDevicesManager = appComponent.playbackProvider.get();

    // The cached ScreenTracker from helperProvider, the same on every inject of this component.
    instance.eventLogger = helperProvider.get();

    // Set last; each inject builds a new dispatcher instead of reusing an earlier one.
    instance.fragmentInjector = androidInjector();
  }
}
