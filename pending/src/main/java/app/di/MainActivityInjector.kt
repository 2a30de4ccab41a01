package app.di

import android.content.res.Resources
import android.view.LayoutInflater
import app.apprate.AppRateDialogFragment
import app.apprate.AppRatePresenter
import app.browse.BrowseFragment
import app.catalog.CatalogFragment
import app.collection.CollectionFragment
import app.collection.CollectionOptionsFragment
import app.repository.UserDataDaos
import app.deeplink.DeeplinkRouter
import app.deeplink.DeeplinkRouterFactory
import app.discover.DiscoverFragment
import app.explore.ExploreFragment
import app.feed.FeedFragment
import app.gallery.GalleryFragment
import app.guide.GuideFragment
import app.highlights.HighlightsFragment
import app.home.HomeFragment
import app.intro.IntroFragment
import app.lessons.LessonsFragment
import app.library.LibraryFragment
import app.ui.main.MainViewModel
import app.media.MediaFragment
import app.mixes.MixesFragment
import app.module.LayoutInflaterFactory
import app.module.ResourcesFactory
import app.module.ScreenTrackerFactory
import app.music.MusicFragment
import app.news.NewsFragment
import app.notifications.NotificationsFragment
import app.offline.OfflineFragment
import app.player.ui.ScreenTracker
import app.playlist.PlaylistOptionsFragment
import playlists.PlaylistsFragment
import app.cache.playservices.PlayServicesChecker
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.SingleCheck
import app.queue.QueueFragment
import app.search.SearchFragment
import app.selection.SelectionFragment
import settings.SettingsFragment
import app.shared.SharedDialogFragment
import app.urgent.UrgentDialogFragment
import urgentdialog.UrgentDialogPresenter
import com.google.common.collect.ImmutableMap
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Provider
import zumba.com.syncplay.audio.MediaService
import zumba.com.syncplay.firebase.messaging.FirebaseMessagingService
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity
import zumba.com.syncplay.view.categories.select.SelectCategoryMediaActivity
import zumba.com.syncplay.view.login.LoginActivity
import zumba.com.syncplay.view.login.forgotpassword.ForgotPasswordActivity
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.maintenance.MaintenanceActivity
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity
import zumba.com.syncplay.view.playlist.create.PlaylistNameFragment
import zumba.com.syncplay.view.quicktips.SingleTipActivity
import zumba.com.syncplay.view.quicktips.firstexperience.QuickTipsActivity
import zumba.com.syncplay.view.switchdevice.OtherDevicePlayingActivity
import zumba.com.syncplay.view.trim.TrimActivity
import zumba.com.syncplay.view.update.AppUpdateActivity
import zumba.com.syncplay.view.video.VideoPlayerActivity
import zumba.com.syncplay.view.webview.PdfViewerActivity

/**
 * Activity-scoped injector for MainActivity. It passes itself to every fragment factory, so those
 * fragments share its providers. HomeFragment and SettingsFragment also call androidInjector()
 * here for their children.
 */
class MainActivityInjector(val appComponent: AppComponent, val activity: MainActivity):
        AndroidInjector<MainActivity> {
    override fun inject(mainActivity: MainActivity) {
        mainActivity.activityCallbacks = appComponent.activityCallbacks.get()
        mainActivity.switchDevicesManager = appComponent.switchDevicesManager.get()
        // The eventLogger comes from this injector's own SingleCache-wrapped ScreenTrackerFactory.
        mainActivity.eventLogger = presenterProvider.get()
        // Every call returns a new DispatchingAndroidInjector built over the map below.
        mainActivity.fragmentInjector = androidInjector()
        mainActivity.audioSession = appComponent.audioSession.get()
        mainActivity.sessionRepository = appComponent.sessionRepository.get()
        mainActivity.networkStatusManager = appComponent.networkStatusManager.get()
        mainActivity.navigationController = appComponent.navigationController.get()
        mainActivity.userPreferences = appComponent.userPreferences.get()
        // Resolved without keeping the result
        appComponent.networkStatusManager.get()
        // HomeFragment reads its deepLinkManager from this same provider.
        mainActivity.deepLinkManager = viewModelProvider.get()
        // resourcesProvider resolves Resources from the activity held by viewProvider.
        mainActivity.urgentDialogPresenter = UrgentDialogPresenter(appComponent.urgentMessageRepository.get(),resourcesProvider.get())
        // The arguments are positional, so their order must match MainViewModel's constructor.
        // UserDataDaos groups three DAOs into one argument. presenterDependencies() builds a new
        // AppRatePresenter on each call.
        mainActivity.presenter = MainViewModel(
            appComponent.backgroundScheduler.get(), appComponent.mainScheduler.get(), appComponent.configStore.get(),
            appComponent.syncManager.get(), appComponent.libraryDao.get(), UserDataDaos(
                appComponent.playlistUsageDao.get(),
                appComponent.mediaUsageDao.get(), appComponent.userDao.get()
            ), appComponent.playServicesManager.get(), presenterDependencies(), appComponent.appPreferences.get(),
            appComponent.purchaseManager.get(),
            appComponent.userPreferences.get(), appComponent.featureFlags.get()
        )
        // Both PlayServicesChecker parameters get the activity passed to the constructor, not the
        // inject argument.
        mainActivity.playServicesHelper =PlayServicesChecker(activity,activity)
        mainActivity.analytics = appComponent.analytics.get()
    }


    /**
     * Initializers run top to bottom while the object is being constructed. The factories below
     * receive this before viewProvider, viewModelProvider, resourcesProvider and
     * layoutInflaterProvider are assigned. Their constructors must therefore not read those
     * properties, which are still null at that point.
     */
    val presenterProvider: Provider<ScreenTracker> =
        SingleCheck.provider(ScreenTrackerFactory(appComponent.appModule))
    val playerSubcomponent: ProviderSwitch =
        ProviderSwitch(this, 1)
    val searchSubcomponent: BrowseInjectorFactory =
        BrowseInjectorFactory(this)
    val settingsSubcomponent: CatalogInjectorFactory =
        CatalogInjectorFactory(this)
    val tipsSubcomponent: ProviderFactory =
        ProviderFactory(this)
    val playlistSubcomponent: ModelFactory =
        ModelFactory(this)
    val deviceSubcomponent: DialogFactory =
        DialogFactory(this)
    val switchDeviceSubcomponent: ServiceFactory =
        ServiceFactory(this)
    val updateSubcomponent: QueueInjectorFactory =
        QueueInjectorFactory(this)
    val trimSubcomponent: PlaylistsInjectorFactory =
        PlaylistsInjectorFactory(this)
    val modifyPlaylistSubcomponent: MediaInjectorFactory =
        MediaInjectorFactory(this, 1)
    val selectCategorySubcomponent: MixesInjectorFactory =
        MixesInjectorFactory(this, 1)
    val addToPlaylistSubcomponent: SelectionInjectorFactory =
        SelectionInjectorFactory(this, 1)
    val quickTipsSubcomponent: MusicInjectorFactory =
        MusicInjectorFactory(this, 1)
    val singleTipSubcomponent: NewsInjectorFactory =
        NewsInjectorFactory(this, 1)
    val pdfViewerSubcomponent: NotificationsInjectorFactory =
        NotificationsInjectorFactory(this, 1)
    val mediaServiceSubcomponent: LongListProvider =
        LongListProvider(this)
    val messagingServiceSubcomponent: FeedInjectorFactory =
        FeedInjectorFactory(this)
    val loginSubcomponent: HighlightsInjectorFactory =
        HighlightsInjectorFactory(this)
    val maintenanceSubcomponent: SwitchProviderFactory =
        SwitchProviderFactory(this, 1)
    val forgotPasswordSubcomponent: GuideInjectorFactory =
        GuideInjectorFactory(this)
    val audioPlayerSubcomponent: UrgentDialogInjectorFactory =
        UrgentDialogInjectorFactory(this)
    val videoPlayerSubcomponent: SettingsInjectorFactory =
        SettingsInjectorFactory(this)
    val appUpdateSubcomponent: AudioProviderSwitch =
        AudioProviderSwitch(this, 1)
    val fragmentSubcomponent: LessonsInjectorFactory =
        LessonsInjectorFactory(this)
    val dialogSubcomponent: LibraryInjectorFactory =
        LibraryInjectorFactory(this)
    val serviceSubcomponent: IntroInjectorFactory =
        IntroInjectorFactory(this)
    val providerSubcomponent: ModuleProvider =
        ModuleProvider(this)
    val helperSubcomponent: PlaylistOptionsInjectorFactory =
        PlaylistOptionsInjectorFactory(this)
    val collectionOptionsSubcomponent: CollectionOptionsInjectorFactory =
        CollectionOptionsInjectorFactory(this)
    val appRateSubcomponent: AppRateDialogInjectorFactory =
        AppRateDialogInjectorFactory(this)
    /**
     * viewProvider wraps the constructor's activity. The three providers below depend on it, so it
     * must stay declared above them.
     */
    val viewProvider =
        InstanceFactory.create(this.activity)
    /**
     * DeeplinkRouterFactory receives providers rather than resolved values, so audioSession,
     * trackDao, navigationController and deepLinkStore are resolved only when the router is
     * created.
     */
    val viewModelProvider: Provider<DeeplinkRouter> =
        DoubleCheck.provider(DeeplinkRouterFactory(this.viewProvider, appComponent.audioSession, appComponent.trackDao,
            appComponent.navigationController, appComponent.deepLinkStore))
    val resourcesProvider: Provider<Resources> =
        DoubleCheck.provider(ResourcesFactory(this.viewProvider))
    val layoutInflaterProvider: Provider<LayoutInflater> =
        DoubleCheck.provider(LayoutInflaterFactory(this.viewProvider))

    /**
     * Returns a new AppRatePresenter on every call. It is used once per inject call, for
     * MainViewModel.
     */
    fun presenterDependencies(): AppRatePresenter {
        val configStore = appComponent.configStore.get()
        return AppRatePresenter(appComponent.userPreferences.get(),configStore,appComponent.mainScheduler.get())
    }

    /**
     * 47 entries: 17 app-level activity and service entries plus 30 fragment entries. build()
     * throws on a duplicate key. The map, not the property name, decides which fragment each
     * factory serves; for example, searchSubcomponent serves BrowseFragment.
     */
    fun androidInjector(): DispatchingAndroidInjector<Any> {
        val builder: ImmutableMap.Builder<Class<*>, Provider<AndroidInjector.Factory<*>>>
        builder = ImmutableMap.builderWithExpectedSize<Class<*>, Provider<AndroidInjector.Factory<*>>>(47)
        builder.put(MainActivity::class.java, appComponent.mainActivityInjectorFactory)
        builder.put(LoginActivity::class.java, appComponent.loginActivityInjectorFactory)
        builder.put(
            ForgotPasswordActivity::class.java,
            appComponent.forgotPasswordActivityInjectorFactory
        )
        builder.put(MaintenanceActivity::class.java, appComponent.maintenanceActivityInjectorFactory)
        builder.put(VideoPlayerActivity::class.java, appComponent.videoPlayerActivityInjectorFactory)
        builder.put(AudioPlayerActivity::class.java, appComponent.audioPlayerActivityInjectorFactory)
        builder.put(OtherDevicePlayingActivity::class.java, appComponent.otherDevicePlayingActivityInjectorFactory)
        builder.put(AppUpdateActivity::class.java, appComponent.appUpdateActivityInjectorFactory)
        builder.put(TrimActivity::class.java, appComponent.trimActivityInjectorFactory)
        builder.put(ModifyPlaylistActivity::class.java, appComponent.modifyPlaylistActivityInjectorFactory)
        builder.put(SelectCategoryMediaActivity::class.java, appComponent.selectCategoryMediaActivityInjectorFactory)
        builder.put(AddToPlaylistActivity::class.java, appComponent.addToPlaylistActivityInjectorFactory)
        builder.put(QuickTipsActivity::class.java, appComponent.quickTipsActivityInjectorFactory)
        builder.put(SingleTipActivity::class.java, appComponent.singleTipActivityInjectorFactory)
        builder.put(PdfViewerActivity::class.java, appComponent.pdfViewerActivityInjectorFactory)
        builder.put(MediaService::class.java, appComponent.mediaServiceInjectorFactory)
        builder.put(FirebaseMessagingService::class.java, appComponent.firebaseMessagingServiceInjectorFactory)
        // Within MainActivity, SharedDialogFragment resolves through playerSubcomponent.
        // TrimActivity and PdfViewerActivity map the same class to their own factories, so the
        // host activity decides how the dialog is injected.
        builder.put(SharedDialogFragment::class.java,playerSubcomponent)
        builder.put(BrowseFragment::class.java, searchSubcomponent)
        builder.put(CatalogFragment::class.java, settingsSubcomponent)
        builder.put(CollectionFragment::class.java, tipsSubcomponent)
        builder.put(DiscoverFragment::class.java, playlistSubcomponent)
        builder.put(ExploreFragment::class.java, deviceSubcomponent)
        // HomeFragment is served by switchDeviceSubcomponent despite the property's name.
        builder.put(HomeFragment::class.java, switchDeviceSubcomponent)
        builder.put(QueueFragment::class.java, updateSubcomponent)
        builder.put(PlaylistsFragment::class.java, trimSubcomponent)
        builder.put(MediaFragment::class.java, modifyPlaylistSubcomponent)
        builder.put(MixesFragment::class.java, selectCategorySubcomponent)
        builder.put(SelectionFragment::class.java, addToPlaylistSubcomponent)
        builder.put(MusicFragment::class.java, quickTipsSubcomponent)
        builder.put(NewsFragment::class.java, singleTipSubcomponent)
        builder.put(NotificationsFragment::class.java, pdfViewerSubcomponent)
        builder.put(OfflineFragment::class.java, mediaServiceSubcomponent)
        builder.put(FeedFragment::class.java, messagingServiceSubcomponent)
        builder.put(HighlightsFragment::class.java, loginSubcomponent)
        builder.put(GalleryFragment::class.java, maintenanceSubcomponent)
        builder.put(GuideFragment::class.java, forgotPasswordSubcomponent)
        builder.put(UrgentDialogFragment::class.java, audioPlayerSubcomponent)
        builder.put(SettingsFragment::class.java, videoPlayerSubcomponent)
        builder.put(SearchFragment::class.java, appUpdateSubcomponent)
        builder.put(LessonsFragment::class.java,fragmentSubcomponent)
        builder.put(LibraryFragment::class.java,dialogSubcomponent)
        builder.put(IntroFragment::class.java,serviceSubcomponent)
        builder.put(PlaylistNameFragment::class.java,providerSubcomponent)
        builder.put(PlaylistOptionsFragment::class.java,helperSubcomponent)
        builder.put(CollectionOptionsFragment::class.java,collectionOptionsSubcomponent)
        builder.put(AppRateDialogFragment::class.java,appRateSubcomponent)
        return DispatchingAndroidInjector_Factory.newInstance(
            builder.build(), ImmutableMap.of<String, Provider<AndroidInjector.Factory<*>>>()
        )
    }
}
