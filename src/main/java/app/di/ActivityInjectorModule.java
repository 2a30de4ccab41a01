/*
 * Injects an OtherDevicePlayingActivity and builds the class-keyed injector that the activity then
 * uses for its own fragments, services and dialogs. Seventeen of the injector factories in that
 * map are read from the app component. The two for MiniPlayerFragment and SwitchDeviceDialog are
 * created once in the constructor and held by this instance. The constructor must finish before
 * inject runs, because both the map and the activity fields read the component and those two held
 * factories.
 */
package app.di;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.AndroidInjector;
import app.module.ScreenTrackerFactory;
import com.google.common.collect.ImmutableMap;
import android.content.ComponentCallbacks;

import dagger.android.DispatchingAndroidInjector;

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
import zumba.com.syncplay.view.switchdevice.SwitchDeviceDialog;
import zumba.com.syncplay.view.trim.TrimActivity;
import zumba.com.syncplay.view.update.AppUpdateActivity;
import zumba.com.syncplay.view.video.VideoPlayerActivity;
import zumba.com.syncplay.view.webview.PdfViewerActivity;

public final class ActivityInjectorModule implements AndroidInjector<ComponentCallbacks> {
	public final ActivityInjectorModule self = this;
	public final AppComponent component;
	/**
	 * Created once per instance with this injector passed in, so every map built by
	 * createActivityInjector reuses this same factory for MiniPlayerFragment.
	 */
	public final ViewModelProviderFactory yeActivityInjector;
	public final ViewModelProviderFactoryF switchDeviceInjector;

	  public ActivityInjectorModule(AppComponent component_) {
		  component = component_;
		  yeActivityInjector = new ViewModelProviderFactory(this);
		  switchDeviceInjector = new ViewModelProviderFactoryF(this);
	  }

	  /**
	   * Builds a new dispatcher on every call. The expected size of 19 matches the nineteen puts
	   * below, so the builder need not grow.
	   */
	  public final DispatchingAndroidInjector<Object> createActivityInjector() {
	  	ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(19);
		builder.put(MainActivity.class, component.mainActivityInjectorFactory);
	    builder.put(LoginActivity.class, component.loginActivityInjectorFactory);
		builder.put(ForgotPasswordActivity.class, component.forgotPasswordInjectorFactory);
	    builder.put(MaintenanceActivity.class, component.maintenanceInjectorFactory);
	  	builder.put(VideoPlayerActivity.class, component.videoPlayerInjectorFactory);
		builder.put(AudioPlayerActivity.class, component.audioPlayerInjectorFactory);
	  	builder.put(OtherDevicePlayingActivity.class, component.otherDeviceInjectorFactory);
		builder.put(AppUpdateActivity.class, component.appUpdateInjectorFactory);
	    builder.put(TrimActivity.class, component.trimInjectorFactory);
	    builder.put(ModifyPlaylistActivity.class, component.modifyPlaylistInjectorFactory);
		builder.put(SelectCategoryMediaActivity.class, component.selectCategoryInjectorFactory);
	    builder.put(AddToPlaylistActivity.class, component.addToPlaylistInjectorFactory);
		builder.put(QuickTipsActivity.class, component.quickTipsInjectorFactory);
		builder.put(SingleTipActivity.class, component.singleTipInjectorFactory);
		builder.put(PdfViewerActivity.class, component.pdfViewerInjectorFactory);
		builder.put(MediaService.class, component.mediaServiceInjectorFactory);
	  	builder.put(FirebaseMessagingService.class, component.firebaseMessagingInjectorFactory);
	    builder.put(MiniPlayerFragment.class, yeActivityInjector);
		builder.put(SwitchDeviceDialog.class, switchDeviceInjector);
		ImmutableMap builderMap;
		// buildOrThrow throws IllegalArgumentException if any class were put twice, so each key
		// must appear only once.
		builderMap = builder.buildOrThrow();
	    // The second map passed to the dispatcher is empty, so it adds no entries beyond the class
	    // keys above.
	    ImmutableMap fallbackMap = ImmutableMap.of();
	    return DispatchingAndroidInjector_Factory.newInstance(builderMap, fallbackMap);
	}

	@Override
	public final void inject(ComponentCallbacks instance) {
		// The cast means this injector accepts only an OtherDevicePlayingActivity; anything else
		// throws ClassCastException.
		OtherDevicePlayingActivity activity = (OtherDevicePlayingActivity) instance;
		activity.activityCallbacks = component.activityCallbacks.get();
		activity.switchDevicesManager = component.switchDevicesManager.get();
		// A new ScreenTrackerFactory is created for each injection and asked once for the logger.
		activity.eventLogger = new ScreenTrackerFactory(component.appModule).get();
		// Each injected activity gets its own dispatcher from a fresh call, rather than one shared
		// by this injector.
		activity.fragmentInjector = createActivityInjector();
	}
}
