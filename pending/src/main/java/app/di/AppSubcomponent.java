/*
 * Builds the member injector for an EditPlaylistFragment hosted by an add-to-playlist
 * subcomponent. The constructor keeps the app component and the parent subcomponent, creates two
 * factory providers that point back at this object, and wraps a PlaylistDialogProvider. That
 * provider is fed the fragment instance plus the app component's playlist repository, analytics
 * and IO scheduler providers. inject() builds a DispatchingAndroidInjector from factories held by
 * the app component, the parent subcomponent and this object, then assigns it to the fragment
 * together with a presenter and an audio session.
 */
package app.di;

import android.content.ComponentCallbacks;

import player.analytics.Analytics;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import di.InstanceHolder;
import di.Provider;
import di.ProviderHelper;
import app.cache.callbacks.EditPlaylistFragment;
import app.cache.callbacks.EditPlaylistViewModel;
import app.cache.callbacks.PlaylistDialogProvider;
import app.music.MusicListFragment;
import app.playlist.ui.AddToPlaylistDialog;
import app.repository.PlaylistRepository;
import scheduling.Scheduler;
import app.ui.video.VideoListFragment;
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

public final class AppSubcomponent implements AndroidInjector {
    /**
     * Same object as this; ComponentDependencyProvider and OwnerProvider read it as owner.self to
     * hand this subcomponent to the factories they create.
     */
    public final AppSubcomponent self = this;
    public final AppComponent component;
    /**
     * Parent add-to-playlist subcomponent; its activityInjectorFactory and serviceInjectorFactory
     * are registered for AddToPlaylistDialog and EditPlaylistFragment.
     */
    public final AddToPlaylistSubcomponentImpl module;
    /**
     * Registered for MusicListFragment in buildAndroidInjector; each get() makes a new
     * MusicListInjectorFactory.
     */
    public final ComponentDependencyProvider childProvider;
    /**
     * Registered for VideoListFragment in buildAndroidInjector; each get() makes a new
     * VideoListInjectorFactory.
     */
    public final OwnerProvider dispatchProvider2;
    /**
     * Supplies the presenter assigned in inject; built once, in the constructor.
     */
    public final Provider<EditPlaylistViewModel> playerProvider;

    public AppSubcomponent(
            AppComponent appComponent,
            AddToPlaylistSubcomponentImpl addToPlaylistSubcomponent,
            EditPlaylistFragment.EmptyHolder ownerHolder,
            EditPlaylistFragment queueService) {
        component = appComponent;
        module = addToPlaylistSubcomponent;

        // Both providers only keep a reference to this object; owner.component, owner.module and
        // owner.self are read only when get() is called, so nothing is built here.
        childProvider = new ComponentDependencyProvider(this);
        dispatchProvider2 = new OwnerProvider(this);

        // Wraps the fragment instance so it can be handed to PlaylistDialogProvider alongside the
        // other inputs.
        InstanceHolder queueServiceFactory = InstanceHolder.of(queueService);

        // The providers themselves are passed on, not values, so no repository, analytics or
        // scheduler is obtained while this constructor runs.
        Provider<PlaylistRepository> repositoryProvider = appComponent.playlistRepositoryProvider;
        Provider<Analytics> sessionProvider = appComponent.sessionProvider;
        Provider<Scheduler> ioSchedulerProvider = appComponent.ioSchedulerProvider;

        playerProvider = ProviderHelper.provide(
                new PlaylistDialogProvider(ownerHolder, queueServiceFactory, repositoryProvider, sessionProvider, ioSchedulerProvider));
    }

    /**
     * Builds a new dispatching injector on every call, and inject calls it once per fragment.
     * Seventeen activity and service classes map to factories held by the app component.
     * AddToPlaylistDialog and EditPlaylistFragment map to the parent subcomponent's factories, and
     * MusicListFragment and VideoListFragment map to this object's own providers.
     */
    public final DispatchingAndroidInjector<Object> buildAndroidInjector() {
        // The 21 passed to b equals the number of entries added below.
        com.google.common.collect.h_2.a_2 builder = com.google.common.collect.h_2.b(21);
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
        builder.c(AddToPlaylistDialog.class, module.activityInjectorFactory);
        builder.c(EditPlaylistFragment.class, module.serviceInjectorFactory);
        builder.c(MusicListFragment.class, childProvider);
        builder.c(VideoListFragment.class, dispatchProvider2);
        com.google.common.collect.m_2 injectorFactories = builder.a(true);
        // No string-keyed entries are added here; the second map argument is taken from the static
        // field g.
        com.google.common.collect.m_2 stringKeyedFactories = com.google.common.collect.m_2.g;
        return new DispatchingAndroidInjector<>(injectorFactories, stringKeyedFactories);
    }

    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        // The cast throws ClassCastException for any other ComponentCallbacks type.
        EditPlaylistFragment queueService = (EditPlaylistFragment) componentCallbacks;
        // Each inject call gives the fragment its own newly built DispatchingAndroidInjector.
        queueService.injector = buildAndroidInjector();
        queueService.presenter = playerProvider.get();
        // The audio session comes from the app component's pushModule provider.
        queueService.audioSession = component.pushModule.get();
        Analytics analytics = component.sessionProvider.get();
    }
}
