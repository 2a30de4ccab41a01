package app.di;

import android.content.ComponentCallbacks;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.a_2;

import app.cache.callbacks.EditPlaylistFragment;
import app.playlist.ui.AddToPlaylistDialog;
import factories.ProvideViewModelFactory;
import inject.InstanceProvider;
import inject.Provider2;
import inject.ReusableProvider;
import inject.ScopedProvider;
import viewmodel.ViewModelFactory;
import zumba.com.syncplay.audio.MediaService;
import zumba.com.syncplay.firebase.messaging.FirebaseMessagingService;
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity;
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistPresenter;
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistPresenterFactory;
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

/**
 * Injector for AddToPlaylistActivity. It also holds the presenter provider and child injector map
 * that InjectorWithSwitch reads when it injects AddToPlaylistDialog.
 */
public final class AddToPlaylistSubcomponentImpl implements a_2 {
  public final AppComponent appComponent;

  /**
   * Field initializers run before the constructor body, so this self-reference is already set when
   * the constructor passes it to PlayerModuleProvider and ModuleProviderF. Moving the assignment
   * into the body after those calls would pass null.
   */
  public final AddToPlaylistSubcomponentImpl addToPlaylistSubcomponentImpl = this;

  public final Provider2<ViewModelFactory> factoryProvider;

  public final Provider2<AddToPlaylistPresenter> addToPlaylistPresenterProvider;

  public final PlayerModuleProvider playerModuleActivityInjectorFactory;

  public final ModuleProviderF playerModuleServiceInjectorFactory;

  public AddToPlaylistSubcomponentImpl(AppComponent appComponent,
      AddToPlaylistActivity.AddToPlaylistModule addtoplaylistmoduleAddToPlaylistModule,
      AddToPlaylistActivity addtoplaylistactivityArg) {

    this.appComponent = appComponent;

    this.factoryProvider = ReusableProvider.of(new ProvideViewModelFactory(appComponent.viewModelModule));

    this.playerModuleActivityInjectorFactory =
        new PlayerModuleProvider(addToPlaylistSubcomponentImpl);

    this.playerModuleServiceInjectorFactory =
        new ModuleProviderF(addToPlaylistSubcomponentImpl);

    // The activity given to the constructor is wrapped here, so MediaItemFactory, and the
    // presenter through it, is tied to that one activity instance.
    MediaItemFactory mediaItemFactory = new MediaItemFactory(
        addtoplaylistmoduleAddToPlaylistModule, InstanceProvider.of(addtoplaylistactivityArg));

    // InjectorWithSwitch reads this same provider for AddToPlaylistDialog, so the dialog and the
    // activity draw presenters from one provider.
    this.addToPlaylistPresenterProvider = ScopedProvider.of(
        new AddToPlaylistPresenterFactory(
            addtoplaylistmoduleAddToPlaylistModule,
            appComponent.playlistRepositoryProvider,
            mediaItemFactory,
            appComponent.sessionProvider,
            appComponent.ioSchedulerProvider));
  }

  /**
   * callbacks must be an AddToPlaylistActivity. Any other type throws ClassCastException before
   * any field is set.
   */
  @Override
  public final void b(ComponentCallbacks callbacks) {
    AddToPlaylistActivity instance = (AddToPlaylistActivity) callbacks;
    instance.activityCallbacks = appComponent.emptyProvider.get();
    instance.switchDevicesManager = appComponent.playbackProvider.get();
    instance.viewModelFactory = this.factoryProvider.get();
    // A new injector and map are built on every call; nothing is cached between injections.
    instance.fragmentInjector = getDispatchingAndroidInjectorOfObject();
    instance.pushModule = this.appComponent.pushModule.get();
    instance.sessionRepository = this.appComponent.sessionRepositoryProvider.get();
    instance.tipsProvider = this.appComponent.tipsProvider.get();
    instance.encryptionProvider = this.appComponent.encryptionProvider.get();
    instance.presenter = this.addToPlaylistPresenterProvider.get();
  }

  /**
   * InjectorWithSwitch also calls this for AddToPlaylistDialog children, and each call returns a
   * new injector.
   */
  public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return new DispatchingAndroidInjector<>(getMapOfClassOfAndProviderOfInjectorFactory(),
        com.google.common.collect.m_2.g);
  }

  private com.google.common.collect.m_2 getMapOfClassOfAndProviderOfInjectorFactory() {
    // The argument equals the count of c calls below: 17 app-wide entries plus 2 from this
    // subcomponent gives 19.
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
    // Match entries by key, not by field name: AddToPlaylistDialog uses
    // playerModuleActivityInjectorFactory and EditPlaylistFragment uses
    // playerModuleServiceInjectorFactory.
    builder.c(AddToPlaylistDialog.class, this.playerModuleActivityInjectorFactory);
    builder.c(EditPlaylistFragment.class, this.playerModuleServiceInjectorFactory);
    return builder.a(true);
  }
}
