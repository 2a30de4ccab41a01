/*
 * Serves as the injector created for an AppUpdateActivity and as the source of dispatching
 * injectors for that activity's children. The constructor wires two index-0 switch providers to
 * this root. createInjectorMap then maps nineteen classes to injector factories: seventeen come
 * from the app component, and the MiniPlayerFragment and AppRateFeedbackDialog entries come from
 * those switch providers. Each call builds a new map and a new DispatchingAndroidInjector, so
 * callers receive independent dispatchers over the same factories.
 */
package app.di;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.AndroidInjector;
import com.google.common.collect.ImmutableMap;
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

public final class AppSubcomponentRoot implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  /**
   * Exposed so the switch providers can pass this root on to the factories they build; for
   * example, MediaSubcomponentFactory receives root.self.
   */
  public final AppSubcomponentRoot self = this;

  public final SwitchProviderFactory switchProvider;

  public final ProviderSwitch providerSwitch;

  public AppSubcomponentRoot(AppComponent appComponent) {
    this.appComponent = appComponent;
    // Index 0 is required here, because SwitchProviderFactory.get() treats its owner as an
    // AppSubcomponentRoot only in case 0, where it returns a MiniPlayerInjectorFactory.
    this.switchProvider = new SwitchProviderFactory(this, 0);
    // Index 0 likewise routes ProviderSwitch.get() to build a MediaSubcomponentFactory, which the
    // AppRateFeedbackDialog entry uses.
    this.providerSwitch = new ProviderSwitch(this, 0);
  }

  /**
   * Rebuilds the class-to-factory map on every call and wraps it in a DispatchingAndroidInjector.
   * The second, empty map means there are no string-keyed factories.
   */
  public final DispatchingAndroidInjector<Object> createInjectorMap() {
    // The expected size of 19 matches the nineteen put calls below. It only presizes the builder,
    // so adding an entry without raising the number still works.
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
    // These last two entries are providers owned by this root rather than app-wide factories, so
    // what they yield is tied to this root instance.
    builder.put(MiniPlayerFragment.class, switchProvider);
    builder.put(AppRateFeedbackDialog.class, providerSwitch);
    // buildOrThrow throws IllegalArgumentException if a class key was put twice, so each class may
    // appear only once.
    ImmutableMap injectorFactories = builder.buildOrThrow();
    ImmutableMap emptyMap = ImmutableMap.of();
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyMap);
  }

  /**
   * Accepts only AppUpdateActivity, which injects no fields in this app (a plain AppCompatActivity
   * hosting no fragments); createInjectorMap() serves fragments that ask this root.
   */
  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // This cast is the only check made: any callbacks object other than an AppUpdateActivity
    // throws ClassCastException.
    AppUpdateActivity activity = (AppUpdateActivity) callbacks;
  }
}
