/*
 * Builds MainActivity's dependencies and the injector map for everything hosted in it. inject()
 * fills the activity's fields from app-wide providers on appComponent and from providers held
 * here, and builds MainViewModel, UrgentDialogPresenter and AppRatePresenter directly. Providers
 * declared in this class belong to one instance of it, so the DoubleCheck ones (DeeplinkRouter,
 * Resources, LayoutInflater) give the same object to every caller. That includes fragment
 * injectors that keep a reference to this object. androidInjector() maps each activity, service
 * and fragment class to its injector factory, and those fragment injectors call it again for their
 * own child injectors.
 */
package app.di

import android.content.res.Resources
import android.view.LayoutInflater
import app.apprate.AppRatePresenter
import app.repository.UserDataDaos
import app.deeplink.DeeplinkRouter
import app.deeplink.DeeplinkRouterFactory
import app.home.HomeFragment
import app.miniplayer.MiniPlayerFragment
import mirorix.MiroRixFragment
import app.videos.options.VideoOptionsFragment
import app.playlist3.PlaylistBottomSheet
import app.playlist.options.PlaylistSongOptionsFragment
import app.playlist.options2.PlaylistVideoOptionsFragment
import app.playlist.PlaylistDetailsFragment
import music.MusicHomeFragment
import songlist.SongsFragment
import app.favorites.FavoriteVideosFragment
import categories.CategoryFragment
import app.categories.CategoriesListFragment
import categories2.CategoriesFragment
import app.view.callbacks.TipListFragment
import feedback.FeedbackDialogFragment
import crossfade.CrossfadeDialog
import app.playlist.ReadyForClassDialog
import playlists.PlaylistsFragment
import app.videos.AllVideosFragment
import app.pelvetor.DevDashboardFragment
import app.playlist3.DeletePlaylistConfirmDialog
import app.apprate.AppRateDialog
import app.ui.main.MainViewModel
import app.module.LayoutInflaterFactory
import app.module.ResourcesFactory
import app.module.ScreenTrackerFactory
import app.player.ui.ScreenTracker
import app.cache.playservices.PlayServicesChecker
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.SingleCheck
import app.search.SearchFragment
import settings.SettingsFragment
import urgentdialog.UrgentDialogPresenter
import com.google.common.collect.ImmutableMap
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Provider
import javax.inject.Provider as ValueProvider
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
 * The constructor's appComponent goes to ActivityComponent and to the property initializers below.
 * activity is the instance the activity-bound providers and PlayServicesChecker are built from,
 * and it need not be the object later passed to inject().
 */
class MainActivityInjector(appComponent: AppComponent, @JvmField val activity: MainActivity): ActivityComponent(appComponent),
        AndroidInjector<MainActivity> {
    /**
     * Fields are set in order and each get() runs as its line runs, so a provider that throws
     * leaves every field after it unset.
     */
    override fun inject(mainActivity: MainActivity) {
        mainActivity.activityCallbacks = appComponent.activityCallbacks.get()
        mainActivity.switchDevicesManager = appComponent.switchDevicesManager.get()
        // eventLogger comes from the SingleCheck provider below, so calls after the first reuse
        // the ScreenTracker this injector already made.
        mainActivity.eventLogger = presenterProvider.get()
        // Each androidInjector() call builds a new map and dispatching injector; nothing here
        // caches it.
        mainActivity.fragmentInjector = androidInjector()
        mainActivity.visibilityManager = appComponent.sessionRepositoryProvider.get()
        mainActivity.wrapperNavigation = appComponent.navigationController.get()
        mainActivity.audioSession = appComponent.audioSession.get()
        mainActivity.userPreferences = appComponent.userPreferences.get()
        // Resolved without keeping the result
        appComponent.networkStatusManager.get()
        // DoubleCheck-scoped to this injector, and HomeFragment's injector reads the same
        // provider, so the activity and that fragment share one DeeplinkRouter.
        mainActivity.deepLinkManager = viewModelProvider.get()
        // A new UrgentDialogPresenter is made on every inject() call; its Resources come from the
        // activity through resourcesProvider.
        mainActivity.urgentDialogPresenter = UrgentDialogPresenter(appComponent.urgentMessageRepository.get(),resourcesProvider.get())
        // MainViewModel is constructed here rather than taken from a provider, so each inject()
        // call makes a new one. Arguments are positional and must follow its constructor's order.
        // UserDataDaos bundles the playlist usage, media usage and user DAOs into one argument,
        // and presenterDependencies() adds a fresh AppRatePresenter.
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
     * SingleCheck caches the first ScreenTracker without locking, so concurrent first calls may
     * each build one; later calls return the cached one for as long as this injector lives.
     */
    @JvmField
    val presenterProvider: ValueProvider<ScreenTracker> =
        SingleCheck.provider(ScreenTrackerFactory(appComponent.appModule))
    /**
     * self and mainActivityInjectorImpl both hold this same object.
     */
    @JvmField val self: MainActivityInjector = this
    @JvmField val mainActivityInjectorImpl: MainActivityInjector = this
    /**
     * From here to helperSubcomponent, fields typed as a concrete class create one holder when
     * this injector is built. Each Provider { ... } field instead makes a new factory object on
     * every get(), passing appComponent and this injector as its parent.
     */
    @JvmField
    val playerSubcomponent: ProviderSwitch =
        ProviderSwitch(this, 1)
    @JvmField val settingsSubcomponent: ModuleProviderG =
        ModuleProviderG(this)
    @JvmField
    val tipsSubcomponent: ProviderFactory =
        ProviderFactory(this)
    @JvmField
    val playlistSubcomponent: ModelFactory =
        ModelFactory(this)
    @JvmField
    val deviceSubcomponent: DialogFactory =
        DialogFactory(this)
    @JvmField
    val switchDeviceSubcomponent: ServiceFactory =
        ServiceFactory(this)
    @JvmField val trimSubcomponent: Provider<Any> =
        Provider { TrimSubcomponentFactory(appComponent, this) }
    @JvmField val modifyPlaylistSubcomponent: SwitchingProviderA =
        SwitchingProviderA(this, 1)
    @JvmField val addToPlaylistSubcomponent: Provider<Any> =
        Provider { LoginSubcomponentFactory(appComponent, this) }
    @JvmField val quickTipsSubcomponent: Provider<Any> =
        Provider { AudioSubcomponentFactory2(appComponent, this) }
    /**
     * Three providers build SwitchingInjectorFactory and differ only in the trailing number: 0
     * serves FavoriteVideosFragment, 1 serves SettingsFragment and 2 serves AllVideosFragment.
     */
    @JvmField val mediaServiceSubcomponent: Provider<Any> =
        Provider { SwitchingInjectorFactory(appComponent, this, 0) }
    @JvmField val messagingServiceSubcomponent: Provider<Any> =
        Provider { TipComponentBuilder(appComponent, this) }
    @JvmField val loginSubcomponent: Provider<Any> =
        Provider { CategoryListSubcomponentFactory(appComponent, this) }
    @JvmField val maintenanceSubcomponent: Provider<Any> =
        Provider { PlayerComponentBuilderF(appComponent, this) }
    @JvmField val videoPlayerSubcomponent: Provider<Any> =
        Provider { SwitchingInjectorFactory(appComponent, this, 1) }
    @JvmField
    val appUpdateSubcomponent: AudioProviderSwitch =
        AudioProviderSwitch(this, 1)
    @JvmField val dialogSubcomponent: Provider<Any> =
        Provider { FragmentInjectorFactory(appComponent, this) }
    @JvmField val serviceSubcomponent: Provider<Any> =
        Provider { ContentSubcomponentBuilder(appComponent, this) }
    @JvmField val viewSubcomponent: ModuleProviderB =
        ModuleProviderB(this)
    @JvmField val searchSubcomponent: Provider<Any> =
        Provider { ReviewComponentBuilder(appComponent, this) }
    /**
     * MainFragmentInjectorFactory is built by four providers, numbered 0 to 3, which serve
     * PlaylistsFragment, DevDashboardFragment, DeletePlaylistConfirmDialog and AppRateDialog in
     * that order.
     */
    @JvmField val updateSubcomponent: Provider<Any> =
        Provider { MainFragmentInjectorFactory(appComponent, this, 0) }
    @JvmField val pdfViewerSubcomponent: Provider<Any> =
        Provider { SwitchingInjectorFactory(appComponent, this, 2) }
    @JvmField val forgotPasswordSubcomponent: Provider<Any> =
        Provider { PlaylistSubcomponentFactory(appComponent, this) }
    @JvmField val fragmentSubcomponent: Provider<Any> =
        Provider { MainFragmentInjectorFactory(appComponent, this, 1) }
    @JvmField val playlistNameSubcomponent: ModuleProvider =
        ModuleProvider(this)
    @JvmField val providerSubcomponent: Provider<Any> =
        Provider { MainFragmentInjectorFactory(appComponent, this, 2) }
    @JvmField val helperSubcomponent: Provider<Any> =
        Provider { MainFragmentInjectorFactory(appComponent, this, 3) }
    /**
     * Property initializers run top to bottom, so viewProvider must stay above the three providers
     * that read this.viewProvider; placed below them, it would not yet be set when they are built.
     * InstanceFactory returns the constructor's activity on every get().
     */
    val viewProvider =
        InstanceFactory.create(this.activity)
    /**
     * DoubleCheck builds the DeeplinkRouter once per injector, with locking, from the activity and
     * the app-wide audio session, track DAO, navigation controller and deep link store. Those
     * app-wide inputs are passed as providers, not resolved here.
     */
    val viewModelProvider: ValueProvider<DeeplinkRouter> =
        DoubleCheck.provider<DeeplinkRouter>(DeeplinkRouterFactory(this.viewProvider, appComponent.audioSession, appComponent.trackDao,
            appComponent.navigationController, appComponent.deepLinkStore))
    /**
     * Resources and the LayoutInflater below come from the activity and are cached per injector;
     * HomeFragment's view model and pager adapter reuse these same instances.
     */
    val resourcesProvider: ValueProvider<Resources> =
        DoubleCheck.provider<Resources>(ResourcesFactory(this.viewProvider))
    val layoutInflaterProvider: ValueProvider<LayoutInflater> =
        DoubleCheck.provider<LayoutInflater>(LayoutInflaterFactory(this.viewProvider))

    /**
     * Builds a new AppRatePresenter on every call, resolving feedbackProvider first and then user
     * preferences and the main scheduler.
     */
    fun presenterDependencies(): AppRatePresenter {
        val feedbackRepository = appComponent.feedbackProvider.get()
        return AppRatePresenter(appComponent.userPreferences.get(),feedbackRepository,appComponent.mainScheduler.get())
    }

    /**
     * 44 entries: 17 app-level activity and service entries plus 27 fragment entries, keyed as the
     * FavoriteVideosFragment injector (MainActivityInjector2) keys them. build()
     * throws on a duplicate key. The map, not the property name, decides which fragment each
     * factory serves; for example, searchSubcomponent serves MiroRixFragment.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        val builder: ImmutableMap.Builder<Class<*>, Provider<AndroidInjector.Factory<*>>>
        // 44 only presizes the builder; the map holds whatever the put calls add.
        builder = ImmutableMap.builderWithExpectedSize<Class<*>, Provider<AndroidInjector.Factory<*>>>(44)
        // These 17 app-level entries point at appComponent's factories and match the ones in
        // TrimActivityInjector and PdfViewerActivityInjector, so that part of the map is the same
        // in all three.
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
        // The fragments keyed as MainActivityInjector2 keys them.
        builder.put(MiniPlayerFragment::class.java, playerSubcomponent as Provider<AndroidInjector.Factory<*>>)
        // For the concrete holder classes, the cast to a Provider of factories is checked against
        // Provider at run time. The Provider<Any> casts are unchecked, so a provider returning the
        // wrong type fails only when dispatching uses its result.
        builder.put(VideoOptionsFragment::class.java, settingsSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(PlaylistBottomSheet::class.java, tipsSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(PlaylistSongOptionsFragment::class.java, playlistSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(PlaylistVideoOptionsFragment::class.java, deviceSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(HomeFragment::class.java, switchDeviceSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(PlaylistDetailsFragment::class.java, trimSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(MusicHomeFragment::class.java, modifyPlaylistSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(SearchFragment::class.java, addToPlaylistSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(SongsFragment::class.java, quickTipsSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(FavoriteVideosFragment::class.java, mediaServiceSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(CategoryFragment::class.java, messagingServiceSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(CategoriesListFragment::class.java, loginSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(CategoriesFragment::class.java, maintenanceSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(SettingsFragment::class.java, videoPlayerSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(TipListFragment::class.java, appUpdateSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(FeedbackDialogFragment::class.java, dialogSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(CrossfadeDialog::class.java, serviceSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(ReadyForClassDialog::class.java, viewSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(MiroRixFragment::class.java, searchSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(PlaylistsFragment::class.java, updateSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(AllVideosFragment::class.java, pdfViewerSubcomponent as Provider<AndroidInjector.Factory<*>>)
        // categories3.CategoryFragment is a different class from the imported
        // categories.CategoryFragment keyed above, so each gets its own entry; the package prefix
        // keeps the two names apart.
        builder.put(categories3.CategoryFragment::class.java, forgotPasswordSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(DevDashboardFragment::class.java, fragmentSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(PlaylistNameFragment::class.java, playlistNameSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(DeletePlaylistConfirmDialog::class.java, providerSubcomponent as Provider<AndroidInjector.Factory<*>>)
        builder.put(AppRateDialog::class.java, helperSubcomponent as Provider<AndroidInjector.Factory<*>>)
        // The string-keyed map is empty, so dispatch goes by exact class only, and a class must be
        // keyed in the map above to be injected through this injector.
        return DispatchingAndroidInjector_Factory.newInstance(
            builder.build(), ImmutableMap.of<String, Provider<AndroidInjector.Factory<*>>>()
        )
    }
}
