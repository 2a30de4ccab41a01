package app.di;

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

public final class ActivityInjectorModule implements dagger.android.a_2 {
	public final ActivityInjectorModule self = this;
	public final AppComponent component;
	public final ViewModelProviderFactory yeActivityInjector;
	public final ViewModelProviderFactoryF switchDeviceInjector;

	  /**
	   * component is assigned first because both factories receive this while construction is
	   * still running. It is already set when they are built, but switchDeviceInjector is not yet
	   * set when the first factory is built.
	   */
	  public ActivityInjectorModule(AppComponent component_) {
		  component = component_;
		  yeActivityInjector = new ViewModelProviderFactory(this);
		  switchDeviceInjector = new ViewModelProviderFactoryF(this);
	  }

	  /**
	   * Maps each activity, service and fragment class to the factory that injects it. A new map
	   * and a new injector are built on every call.
	   */
	  public final DispatchingAndroidInjector<Object> createActivityInjector() {
	  	// 19 matches the c calls below: 17 component factories plus the two built in the
	  	// constructor. Keep it in step when adding an entry.
	  	com.google.common.collect.h_2.a_2 builder = com.google.common.collect.h_2.b(19);
		builder.c(MainActivity.class, component.mainActivityInjectorFactory);
	    builder.c(LoginActivity.class, component.loginActivityInjectorFactory);
		builder.c(ForgotPasswordActivity.class, component.forgotPasswordInjectorFactory);
	    builder.c(MaintenanceActivity.class, component.maintenanceInjectorFactory);
	  	builder.c(VideoPlayerActivity.class, component.videoPlayerInjectorFactory);
		builder.c(AudioPlayerActivity.class, component.audioPlayerInjectorFactory);
	  	builder.c(OtherDevicePlayingActivity.class, component.otherDeviceInjectorFactory);
		builder.c(AppUpdateActivity.class, component.appUpdateInjectorFactory);
	    builder.c(TrimActivity.class, component.trimInjectorFactory);
	    builder.c(ModifyPlaylistActivity.class, component.modifyPlaylistInjectorFactory);
		builder.c(SelectCategoryMediaActivity.class, component.selectCategoryInjectorFactory);
	    builder.c(AddToPlaylistActivity.class, component.addToPlaylistInjectorFactory);
		builder.c(QuickTipsActivity.class, component.quickTipsInjectorFactory);
		builder.c(SingleTipActivity.class, component.singleTipInjectorFactory);
		builder.c(PdfViewerActivity.class, component.pdfViewerInjectorFactory);
		builder.c(MediaService.class, component.mediaServiceInjectorFactory);
	  	builder.c(FirebaseMessagingService.class, component.firebaseMessagingInjectorFactory);
	    // These two use factories owned by this module rather than the component.
	    builder.c(MiniPlayerFragment.class, yeActivityInjector);
		builder.c(SwitchDeviceDialog.class, switchDeviceInjector);
		com.google.common.collect.m_2 builderMap;
		builderMap = builder.a(true);
	    com.google.common.collect.m_2 fallbackMap = com.google.common.collect.m_2.g;
	    return new DispatchingAndroidInjector<>(builderMap, fallbackMap);
	}

	/**
	 * Only OtherDevicePlayingActivity is accepted; anything else throws ClassCastException.
	 */
	@Override
	public final void b(ComponentCallbacks instance) {
		((OtherDevicePlayingActivity) instance).activityCallbacks = createActivityInjector();
	}
}
