/*
 * Injector for one AddToPlaylistActivity: the constructor wires providers once, inject casts the
 * callbacks and fills the activity's fields, and getDispatchingAndroidInjectorOfObject builds a
 * class-keyed dispatcher for child fragments. The presenter provider is wrapped in DoubleCheck, so
 * every get on one instance returns the same presenter. InjectorWithSwitch reads both
 * addToPlaylistPresenterProvider and getDispatchingAndroidInjectorOfObject from an instance of
 * this class. The two local injector factories receive a reference to this object and are listed
 * in the dispatcher map next to the app-wide entries.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.SingleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.AndroidInjector;
import com.google.common.collect.ImmutableMap;
import android.content.ComponentCallbacks;

import dagger.android.DispatchingAndroidInjector;

import app.cache.callbacks.EditPlaylistFragment;
import app.playlist.ui.AddToPlaylistDialog;
import app.module.ScreenTrackerFactory;
import app.player.ui.ScreenTracker;
import zumba.com.syncplay.audio.MediaService;
import zumba.com.syncplay.firebase.messaging.FirebaseMessagingService;
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity;
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistPresenterFactory;
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistViewModel;
import zumba.com.syncplay.view.addtoplaylist.MediaItemFactory;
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

public final class AddToPlaylistSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  /**
   * Field initialisers run before the constructor body, so this reference is already set when it
   * is handed to the two provider factories below.
   */
  public final AddToPlaylistSubcomponentImpl addToPlaylistSubcomponentImpl = this;

  public final Provider<ScreenTracker> factoryProvider;

  public final Provider<AddToPlaylistViewModel> addToPlaylistPresenterProvider;

  public final PlayerModuleProvider playerModuleActivityInjectorFactory;

  public final ModuleProviderF playerModuleServiceInjectorFactory;

  public AddToPlaylistSubcomponentImpl(AppComponent appComponent,
      AddToPlaylistActivity.AddToPlaylistModule addtoplaylistmoduleAddToPlaylistModule,
      AddToPlaylistActivity addtoplaylistactivityArg) {

    this.appComponent = appComponent;

    // SingleCheck caches the ScreenTracker after the first get, so eventLogger is one instance per
    // subcomponent; unlike DoubleCheck, it does not lock.
    this.factoryProvider = SingleCheck.provider(new ScreenTrackerFactory(appComponent.appModule));

    this.playerModuleActivityInjectorFactory =
        new PlayerModuleProvider(addToPlaylistSubcomponentImpl);

    this.playerModuleServiceInjectorFactory =
        new ModuleProviderF(addToPlaylistSubcomponentImpl);

    // InstanceFactory wraps the activity passed at construction so the media item factory can read
    // it as a Provider; InstanceFactory.create rejects a null instance.
    MediaItemFactory mediaItemFactory = new MediaItemFactory(
        addtoplaylistmoduleAddToPlaylistModule, InstanceFactory.create(addtoplaylistactivityArg));

    // DoubleCheck memoises with locking, so the presenter is created once per subcomponent and the
    // same object goes to the activity and to any other caller of this provider.
    this.addToPlaylistPresenterProvider = DoubleCheck.provider(
        new AddToPlaylistPresenterFactory(
            addtoplaylistmoduleAddToPlaylistModule,
            appComponent.playlistRepositoryProvider,
            mediaItemFactory,
            appComponent.sessionProvider,
            appComponent.uiSchedulerProvider));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // Anything other than an AddToPlaylistActivity makes this cast throw ClassCastException.
    AddToPlaylistActivity instance = (AddToPlaylistActivity) callbacks;
    instance.activityCallbacks = appComponent.emptyProvider.get();
    instance.switchDevicesManager = appComponent.playbackProvider.get();
    instance.eventLogger = this.factoryProvider.get();
    // A new dispatcher and a new 19-entry map are built on every call rather than cached.
    instance.fragmentInjector = getDispatchingAndroidInjectorOfObject();
    instance.wrapperNavigation = this.appComponent.navigationController.get();
    instance.visibilityManager = this.appComponent.sessionRepositoryProvider.get();
    instance.audioSession = this.appComponent.audioSession.get();
    instance.presenter = this.addToPlaylistPresenterProvider.get();
  }

  /**
   * The second map, keyed by class-name strings, is empty, so child lookups match only on Class
   * keys.
   */
  public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfInjectorFactory(),
        ImmutableMap.of());
  }

  private ImmutableMap getMapOfClassOfAndProviderOfInjectorFactory() {
    // 19 equals the put calls below: 17 app-wide activities and services from appComponent, plus 2
    // factories owned by this subcomponent. buildOrThrow throws IllegalArgumentException if a key
    // appears twice.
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
    // These two entries are the only ones created by this subcomponent; both factories were given
    // this instance at construction.
    builder.put(AddToPlaylistDialog.class, this.playerModuleActivityInjectorFactory);
    builder.put(EditPlaylistFragment.class, this.playerModuleServiceInjectorFactory);
    return builder.buildOrThrow();
  }
}
