/*
 * Builds the application's object graph by hand as provider fields that the injectors in app.di
 * read, one instance per App. Most bindings go through single(...), which creates the object at
 * the first get() and then reuses it. A few bindings are plain Providers that build a new object
 * on every call: the local audio engine, the worker factories, the injector factories and
 * Resources. Kotlin runs the field initializers from top to bottom, so a field passed directly as
 * an argument, and not read inside a lambda, must be declared above its user. inject(App) then
 * resolves a set of singletons into App and gives it a dispatcher over the class-keyed injector
 * map. The sync trigger and the download manager reach App as Lazy values.
 */
package app.di

import account.LoginRepository
import analytics.Analytics as LoginAnalytics
import account.TokenRepository
import android.content.Context
import android.content.res.Resources
import androidx.media3.datasource.cache.SimpleCache
import app.di2.MediaControllerProvider
import app.media2.SourceProvider
import app.di2.VideoPlayerProvider
import caching.CacheStore
import player.VideoPlaybackController
import player.VideoPlayerViewModel
import playback.ContextHolder
import androidx.media3.exoplayer.ExoPlayer
import androidx.room.Room
import app.audio.player.AudioPlayer
import app.audio.player.PlaybackControls
import app.audio.player.PlayersManager
import app.audiosession.AudioSession
import app.repository.MediaApis
import mediaplayback.MediaPlaysWorkerFactory
import zumba.com.syncplay.analytics.mediaplays.MediaPlaysJobService
import app.audiosession.MediaServiceProvider
import app.audiosession.PlaylistUpdates
import app.cast.RemoteRoutes
import app.cast.session.CastSessionListener
import app.cast2.CastManager
import androidx.media3.cast.CastPlayer
import castplayer.CastAudioPlayer
import app.dispatch.ValueHolder
import app.download2.DefaultSongsSupplier
import app.download2.DownloadManagerFactory
import app.download2.ErrorHandlerFactory
import app.download2.MigratorFactory
import app.download2.MusicUriDaosFactory
import app.download2.NotificationFactory
import app.download2.PermissionFactory
import app.download2.PlaylistApiFactory
import app.download2.PlaylistDataSource
import app.download2.PlaylistPreferencesFactory
import app.download2.RxFetchFactory
import app.download2.StorageSettingsFactory
import app.download2.SyncTrigger
import app.mediaplay.MediaPlaySyncer
import app.media2.ProgressiveSourceFactory
import app.music.download.MusicDownloadManager
import app.music.player.LoggerHolder
import app.music.player.PlayerSessionController
import app.player.NextTrackResolver
import app.repository.MusicRepository
import app.repository.MusicUrlRepository
import app.repository.PlaylistRepository
import audio.player.engine.SessionOptionsCache
import audioplayback.AudioSessionWrapper
import audioplayback.DownloadedMediaChecker
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import mediaplayback.MediaPlaysTracker
import mediaplayback.WorkManagerHolder
import player.PlayerControls
import player.analytics.AudioPlaylistAnalytics
import player.media.MusicUriRepository
import zumba.com.syncplay.database.MediaPlaysDb
import repository.MusicUriDaos
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import app.activity.results.ResultSubjects
import app.api.RefreshTokenRequest
import app.auth.TokenAuthenticator
import app.auth.TokenPreferences
import app.auth.TokenRefresher
import app.cache.playservices.InterceptorsProvider
import app.cache.playservices.SyncInterceptorStream
import app.config.SignInConfig
import app.deeplink.DeeplinkUriEmitter
import app.di2.AppDependencies
import app.di2.ApplicationContextFactory
import app.di2.AuthModule
import app.di2.AuthModuleDependencies
import app.di2.ComputationSchedulerFactory
import app.di2.ConfigFactory
import app.di2.CrashlyticsLogger
import app.di2.FirebaseAppFactory
import app.di2.IoSchedulerFactory
import app.di2.MainThreadSchedulerFactory
import app.di2.SignInComponent
import app.di2.TokenManagerFactory
import app.di2.TokenPreferencesFactory
import app.di2.UserAgentFactory
import app.di2.UserAgentModule
import app.di2.WorkManagerFactory
import app.featureflags.FeatureFlagManager
import app.json.cache.ResponseCache
import app.logging.AppLogger
import app.logging.Logger2
import app.login.AccessTypeMapper
import app.login.BenefitAccessTypeMapper
import app.login.LoginInteractor
import app.login.LoginInteractorProvider
import app.mediasession.MediaSessionManager
import app.mediasession.MediaSessionNode
import app.mediasession.MediaSessionNodeFactory
import app.miniplayer.MiniPlayerVisibilityManager
import app.modules.ApiModule
import app.modules.AppModule
import app.network.ApiCallFactory
import app.network.status.NetworkStatusManager
import app.obtatra.CrossAppTokenFinder
import app.player3.MediaSessionHolder
import app.preferences.AppPreferences
import app.preferences.UserPreferences
import app.repository.AuthDao
import app.repository.ForegroundObserver
import app.repository.HomeRepository
import app.category.MusicCategoryRepository
import app.category.VideoCategoryRepository
import app.video.VideoRepository
import app.repository.TokenSyncManager
import app.ui.main.NavigationController
import app.user.UserRepository
import app.workers.LogoutWorkerFactory
import auth.login.smartlock.SmartLockManager
import com.google.common.collect.ImmutableMap
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication_MembersInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import favorites.MusicFavoritesRepository
import favorites.VideoFavoritesRepository
import feedback.FeedbackRepository
import login.AuthStateManager
import network.NetworkObservableProvider
import okhttp3.OkHttpClient
import player.analytics.Analytics
import playback2.GestureEventsBridge
import qualarel.com.zumbacommons.api.service.UserApi
import retrofit2.Retrofit
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import session.AuthDependencies
import session.SessionManager
import tracking.AppsFlyerManager
import urgentdialog.UrgentMessageRepository
import workers.PlaybackSubjects
import workers.WorkerFactory
import zumba.com.syncplay.App
import zumba.com.syncplay.api.model.DaoModule
import zumba.com.syncplay.api.ApiService
import zumba.com.syncplay.api.InterceptorsApiService
import zumba.com.syncplay.api.MusicApiService
import zumba.com.syncplay.api.PlaylistsApiService
import zumba.com.syncplay.api.VideoApiService
import zumba.com.syncplay.workers.LogoutWorker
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
import zumba.com.syncplay.view.quicktips.SingleTipActivity
import zumba.com.syncplay.view.quicktips.firstexperience.QuickTipsActivity
import zumba.com.syncplay.view.switchdevice.OtherDevicePlayingActivity
import zumba.com.syncplay.view.trim.TrimActivity
import zumba.com.syncplay.view.update.AppUpdateActivity
import zumba.com.syncplay.view.video.VideoPlayerActivity
import zumba.com.syncplay.view.webview.PdfViewerActivity
import javax.inject.Provider

/**
 * The application component: it holds the app-wide bindings as providers (DoubleCheck for the singletons) and the
 * factories of the activity and service injectors in app.di, which injectorFactories() maps by class.
 * App.applicationInjector() builds it through AppHolder. The injectors in app.di read its fields under several
 * names; one binding under another name is the same provider.
 */
class AppComponent(@JvmField val app: App) : AndroidInjector<App> {
    /**
     * self and component are both this object. Each injector factory provider below passes
     * component to the factory it builds.
     */
    @JvmField val self: AppComponent = this
    @JvmField val component: AppComponent = this
    /**
     * appModule and authModule are passed directly to ApplicationContextFactory,
     * WorkManagerFactory and TokenPreferencesFactory while the component is being constructed.
     * They must stay declared above those fields. apiModule is only read inside single lambdas.
     */
    @JvmField val appModule = AppModule()
    @JvmField val authModule = AuthModule()
    @JvmField val apiModule = ApiModule()

    /**
     * Wraps create in Dagger's DoubleCheck. The first get() runs create under a lock and stores
     * the result, and every later get() returns that stored object without running create again.
     * create runs only at that first get(), so a lambda may name fields declared further down. A
     * direct constructor argument may not.
     */
    private fun <T : Any> single(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })

    // Application, preferences, logging, schedulers
    @JvmField val applicationProvider = InstanceFactory.create(app)
    /**
     * Both arguments are read while the component is being constructed, so appModule and
     * applicationProvider must already be initialized. No single() wraps this binding, so any
     * caching is up to ApplicationContextFactory.
     */
    @JvmField val context: Provider<Context> = ApplicationContextFactory(appModule, applicationProvider)
    /**
     * applicationContextProvider and navigatorProvider are this same context provider under other
     * names, so both yield the application Context.
     */
    @JvmField val applicationContextProvider = context
    @JvmField val navigatorProvider = context
    /**
     * AppPreferences and UserPreferences are two separate singletons, each built from the
     * application context on first use.
     */
    @JvmField val appPreferences: Provider<AppPreferences> = single { AppPreferences(context.get()) }
    @JvmField val userPreferences: Provider<UserPreferences> = single { UserPreferences(context.get()) }
    /**
     * retrofitProvider and authRepositoryProvider are the userPreferences provider itself, so they
     * yield the one UserPreferences object.
     */
    @JvmField val retrofitProvider = userPreferences
    @JvmField val authRepositoryProvider = userPreferences
    /**
     * This is player.analytics.Analytics. The login code's analytics.Analytics is imported as
     * LoginAnalytics and bound separately further down.
     */
    @JvmField val analytics: Provider<Analytics> = single { Analytics(context.get()) }
    /**
     * analyticsProvider, sessionProvider and screenAnalyticsProvider all return this one player
     * Analytics.
     */
    @JvmField val analyticsProvider = analytics
    @JvmField val sessionProvider = analytics
    @JvmField val screenAnalyticsProvider = analytics
    /**
     * ResultSubjects takes no inputs. activityCallbacksProvider and emptyProvider are this same
     * provider.
     */
    @JvmField val activityCallbacks: Provider<ResultSubjects> = single { ResultSubjects() }
    @JvmField val activityCallbacksProvider = activityCallbacks
    @JvmField val emptyProvider = activityCallbacks
    /**
     * libraryDao holds a ForegroundObserver singleton. inject assigns it to
     * App.foregroundNotifier.
     */
    @JvmField val libraryDao: Provider<ForegroundObserver> = single { ForegroundObserver() }
    @JvmField val sessionRepositoryProvider: Provider<MiniPlayerVisibilityManager> = single { MiniPlayerVisibilityManager() }
    @JvmField val hashProvider: Provider<GestureEventsBridge> = single { GestureEventsBridge() }
    @JvmField val navigationController: Provider<NavigationController> = single { NavigationController() }
    /**
     * The RxJava 1 io scheduler comes from IoSchedulerFactory's shared holder. backgroundScheduler
     * is the same provider.
     */
    @JvmField val ioSchedulerProvider: Provider<Scheduler> = IoSchedulerFactory.InstanceHolder.instance
    @JvmField val backgroundScheduler = ioSchedulerProvider
    /**
     * No single() wraps this provider, so AndroidSchedulers.mainThread() is called on every get().
     * mainScheduler and schedulerProvider are this provider too.
     */
    @JvmField val uiSchedulerProvider: Provider<Scheduler> = Provider { AndroidSchedulers.mainThread() }
    @JvmField val mainScheduler = uiSchedulerProvider
    @JvmField val schedulerProvider = uiSchedulerProvider
    @JvmField val computationSchedulerProvider: Provider<Scheduler> = ComputationSchedulerFactory.InstanceHolder.instance
    /**
     * mainThreadSchedulerProvider and rx2IoScheduler yield RxJava 2 (io.reactivex) schedulers,
     * unlike the rx.Scheduler providers above. Each consumer takes the kind its constructor
     * declares, so the two families cannot be swapped.
     */
    @JvmField val mainThreadSchedulerProvider: Provider<io.reactivex.Scheduler> = MainThreadSchedulerFactory.InstanceHolder.instance
    @JvmField val rx2IoScheduler: Provider<io.reactivex.Scheduler> = Provider { io.reactivex.schedulers.Schedulers.io() }
    /**
     * AppLogger is a Kotlin object, so every get() returns that same object even without single.
     */
    @JvmField val loggerProvider: Provider<AppLogger> = Provider { AppLogger }
    /**
     * Every Logger2 consumer shares this one CrashlyticsLogger: the download manager, the audio
     * engines, the media session holder and RemoteRoutes.
     */
    @JvmField val logger2: Provider<Logger2> = single { CrashlyticsLogger() }
    /**
     * WorkManagerFactory receives appModule and the context provider at construction.
     * sessionManagerProvider is this WorkManager provider; the SessionManager binding is
     * syncManager.
     */
    @JvmField val workManager: Provider<WorkManager> = WorkManagerFactory(appModule, context)
    @JvmField val sessionManagerProvider = workManager
    /**
     * The bound reference evaluates its receiver immediately, so UserAgentFactory is built with
     * the component and only its get() waits for the first call. The factories on the
     * FirebaseAppFactory and ConfigFactory lines work the same way, so their arguments must be
     * declared above them.
     */
    @JvmField val userAgentProvider: Provider<String> = single(UserAgentFactory(UserAgentModule(), context)::get)
    /**
     * TokenPreferencesFactory is created here over authModule and the userPreferences provider,
     * with no single() around it. Whether its result is reused depends on that factory.
     */
    @JvmField val tokenPreferencesProvider: Provider<TokenPreferences> = TokenPreferencesFactory(authModule, userPreferences)
    @JvmField val remoteConfigProvider: Provider<FirebaseRemoteConfig> = single(FirebaseAppFactory()::get)
    /**
     * The remote config and the logger are read only at this binding's first get(), so the remote
     * config singleton is created at that point if nothing else has created it.
     */
    @JvmField val featureFlagManagerProvider: Provider<FeatureFlagManager> =
        single { FeatureFlagManager(remoteConfigProvider.get(), loggerProvider.get()) }
    @JvmField val deepLinkStore: Provider<DeeplinkUriEmitter> = single { DeeplinkUriEmitter(mainThreadSchedulerProvider.get()) }
    /**
     * ConfigFactory is built at once with five inputs, so deepLinkStore must stay declared above
     * it. The AppsFlyerManager it returns is made at the first get() and assigned to App in
     * inject.
     */
    @JvmField val purchaseManager: Provider<AppsFlyerManager> =
        single(ConfigFactory(appModule, context, userPreferences, loggerProvider, deepLinkStore)::get)
    @JvmField val gsonProvider: Provider<Gson> = single { Gson() }
    /**
     * Nothing caches this value: each get() reads resources from the application context again.
     * crashReporterProvider and imageRequestManager are this same provider.
     */
    @JvmField val resourceProvider: Provider<Resources> = Provider { context.get().resources }
    @JvmField val crashReporterProvider = resourceProvider
    @JvmField val imageRequestManager = resourceProvider

    // Network: the API's base URL is a setting (ApiModule)
    @JvmField val baseUrl: Provider<String> = single { apiModule.baseUrl(context.get()) }
    /**
     * This service uses its own Retrofit over interceptorsClient instead of the retrofit field.
     * The token refresher calls this service, okHttpClient needs the token authenticator, and the
     * authenticator needs the refresher. Building this service on the main Retrofit would make
     * that chain depend on itself.
     */
    @JvmField val interceptorsApiService: Provider<InterceptorsApiService> = single {
        apiModule.retrofit(apiModule.interceptorsClient(userPreferences.get(), userAgentProvider.get()), baseUrl.get())
            .create(InterceptorsApiService::class.java)
    }
    /**
     * InterceptorsProvider is given providers, not instances, and its result is cast to
     * SyncInterceptorStream. The cast throws ClassCastException at the first get() if the built
     * object is of another type. playServicesManager is this same provider.
     */
    @JvmField val maintenanceManagerProvider: Provider<SyncInterceptorStream> =
        single { InterceptorsProvider(interceptorsApiService, ioSchedulerProvider, uiSchedulerProvider).get() as SyncInterceptorStream }
    @JvmField val playServicesManager = maintenanceManagerProvider
    /**
     * RefreshTokenRequest wraps interceptorsApiService, whose client is built without
     * tokenAuthenticator. featureFlags is this TokenRefresher provider under another name.
     */
    @JvmField val tokenRefresher: Provider<TokenRefresher> = single {
        TokenRefresher(RefreshTokenRequest(interceptorsApiService.get()), loggerProvider.get(), tokenPreferencesProvider.get())
    }
    @JvmField val featureFlags = tokenRefresher
    /**
     * TokenManagerFactory is created inside the single, so its providers are read only when the
     * authenticator is first needed. That happens while okHttpClient is being built for the first
     * time.
     */
    @JvmField val tokenAuthenticator: Provider<TokenAuthenticator> =
        single { TokenManagerFactory(authModule, tokenPreferencesProvider, tokenRefresher, loggerProvider, context).get() }
    /**
     * The first get() resolves its arguments left to right: context, UserPreferences, the user
     * agent, the interceptor stream with its own Retrofit, then the authenticator with the token
     * refresher.
     */
    @JvmField val okHttpClient: Provider<OkHttpClient> = single {
        apiModule.okHttpClient(context.get(), userPreferences.get(), userAgentProvider.get(),
            maintenanceManagerProvider.get(), tokenAuthenticator.get())
    }
    /**
     * Every API service below is created from this one Retrofit, so they all share okHttpClient
     * and baseUrl. apiProvider is the ApiService provider under another name.
     */
    @JvmField val retrofit: Provider<Retrofit> = single { apiModule.retrofit(okHttpClient.get(), baseUrl.get()) }
    @JvmField val apiService: Provider<ApiService> = single { retrofit.get().create(ApiService::class.java) }
    @JvmField val apiProvider = apiService
    @JvmField val musicApiService: Provider<MusicApiService> = single { retrofit.get().create(MusicApiService::class.java) }
    @JvmField val videoApiService: Provider<VideoApiService> = single { retrofit.get().create(VideoApiService::class.java) }
    @JvmField val playlistsApiService: Provider<PlaylistsApiService> =
        single { retrofit.get().create(PlaylistsApiService::class.java) }
    @JvmField val userApi: Provider<UserApi> = single { retrofit.get().create(UserApi::class.java) }
    @JvmField val networkObservable: Provider<NetworkObservableProvider> = single { NetworkObservableProvider(context.get()) }
    /**
     * Declared as ApiCallFactory but built as a ResponseCache over Gson. The category, video,
     * home, favorites, playlist, URL and user repositories all share this one cache.
     */
    @JvmField val cacheProvider: Provider<ApiCallFactory> = single { ResponseCache(context.get(), gsonProvider.get()) }
    /**
     * A single AuthDao over UserPreferences. Every repository that takes an AuthDao receives this
     * instance.
     */
    @JvmField val authDao: Provider<AuthDao> = single { AuthDao(userPreferences.get(), ioSchedulerProvider.get()) }
    /**
     * The two category repositories, VideoRepository and MusicRepository take the same five inputs
     * and differ only in the API service. Go by the declared types here, not by the field names.
     */
    @JvmField val changedPlaylistsProvider: Provider<MusicCategoryRepository> = single {
        MusicCategoryRepository(cacheProvider.get(), networkObservable.get(), authDao.get(), ioSchedulerProvider.get(), musicApiService.get())
    }
    @JvmField val categoryRepositoryProvider: Provider<VideoCategoryRepository> = single {
        VideoCategoryRepository(cacheProvider.get(), networkObservable.get(), authDao.get(), ioSchedulerProvider.get(), videoApiService.get())
    }
    @JvmField val videoRepository: Provider<VideoRepository> = single {
        VideoRepository(cacheProvider.get(), networkObservable.get(), authDao.get(), ioSchedulerProvider.get(), videoApiService.get())
    }
    /**
     * HomeRepository takes the same inputs but puts ApiService first and uses no media-specific
     * service.
     */
    @JvmField val homeRepository: Provider<HomeRepository> = single {
        HomeRepository(apiService.get(), cacheProvider.get(), networkObservable.get(), authDao.get(), ioSchedulerProvider.get())
    }

    // Session, user, login
    @JvmField val authDependencies: Provider<AuthDependencies> = single { AuthDependencies(context.get(), uiSchedulerProvider.get()) }
    /**
     * This one SessionManager, also named deviceInfoProvider, is the instance
     * MediaSessionNodeFactory and AuthModuleDependencies receive.
     */
    @JvmField val syncManager: Provider<SessionManager> = single {
        SessionManager(apiService.get(), userPreferences.get(), ioSchedulerProvider.get(), authDependencies.get(), networkObservable.get())
    }
    @JvmField val deviceInfoProvider = syncManager
    @JvmField val configStore: Provider<UserRepository> = single {
        // The user DAO module stores each loaded user's id, a premium member's check time (the
        // main screen forgives a failed user fetch for a week after it) and the Iterable e-mail.
        DaoModule().provideUserDao(userApi.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(),
            userPreferences.get(), cacheProvider.get(), loggerProvider.get())
    }
    /**
     * configStore and userDaoInstance both name the app.user UserRepository that DaoModule builds
     * at the first get().
     */
    @JvmField val userDaoInstance = configStore
    @JvmField val feedbackProvider: Provider<FeedbackRepository> = single { FeedbackRepository(userApi.get(), ioSchedulerProvider.get()) }
    /**
     * Music and video favorites take the same inputs in the same order and differ only in the API
     * service. categoryProvider and categoryModule alias them further down.
     */
    @JvmField val playlistUsageDao: Provider<MusicFavoritesRepository> = single {
        MusicFavoritesRepository(ioSchedulerProvider.get(), uiSchedulerProvider.get(), authDao.get(), cacheProvider.get(),
            musicApiService.get(), networkObservable.get())
    }
    @JvmField val mediaUsageDao: Provider<VideoFavoritesRepository> = single {
        VideoFavoritesRepository(ioSchedulerProvider.get(), uiSchedulerProvider.get(), authDao.get(), cacheProvider.get(),
            videoApiService.get(), networkObservable.get())
    }
    /**
     * userDao holds a TokenSyncManager, not a user DAO. Each LogoutWorkerFactory built below wraps
     * this instance.
     */
    @JvmField val userDao: Provider<TokenSyncManager> = single {
        TokenSyncManager(apiService.get(), userPreferences.get(), networkObservable.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get())
    }
    @JvmField val crossAppTokenFinder: Provider<CrossAppTokenFinder> = single { CrossAppTokenFinder(context.get()) }
    @JvmField val smartLockManager: Provider<SmartLockManager> = single { SmartLockManager() }
    /**
     * AuthStateManager combines the cross-app token finder and the SmartLock manager, both
     * singletons, and observes on the RxJava 2 main-thread scheduler.
     */
    @JvmField val authStateManager: Provider<AuthStateManager> = single {
        AuthStateManager(crossAppTokenFinder.get(), smartLockManager.get(), loggerProvider.get(), mainThreadSchedulerProvider.get())
    }
    /**
     * The package is named because the imported UserRepository is app.user's. This one is
     * account's, runs on rx2IoScheduler and feeds the login interactor.
     */
    @JvmField val accountUserRepository: Provider<account.UserRepository> =
        single { account.UserRepository(userApi.get(), userPreferences.get(), rx2IoScheduler.get()) }
    @JvmField val tokenRepository: Provider<TokenRepository> = single { TokenRepository(userPreferences.get()) }
    @JvmField val loginRepository: Provider<LoginRepository> = single { LoginRepository(apiService.get(), rx2IoScheduler.get()) }
    /**
     * analytics.Analytics under its import alias. This singleton is separate from the player
     * Analytics above.
     */
    @JvmField val loginAnalytics: Provider<LoginAnalytics> = single { LoginAnalytics(context.get()) }
    @JvmField val accessTypeMapper: Provider<AccessTypeMapper> = single { BenefitAccessTypeMapper() }
    /**
     * LoginInteractorProvider receives the five providers at construction, so they must stay
     * declared above it. No single() wraps it, so any caching is up to that provider.
     */
    @JvmField val loginInteractor: Provider<LoginInteractor> =
        LoginInteractorProvider(accountUserRepository, tokenRepository, loginRepository, loginAnalytics, accessTypeMapper)
    /**
     * SignInConfig wraps a SignInComponent built over the feature flag manager, so its first get()
     * creates the remote config if nothing has created it yet.
     */
    @JvmField val signInConfig: Provider<SignInConfig> = single { SignInConfig(SignInComponent(featureFlagManagerProvider.get())) }
    /**
     * AuthModuleDependencies receives the four providers themselves rather than the objects they
     * build.
     */
    @JvmField val authModuleDependencies: Provider<AuthModuleDependencies> =
        single { AuthModuleDependencies(authStateManager, syncManager, loginInteractor, signInConfig) }
    /**
     * AppDependencies is built from five singletons and reaches App as
     * appUpdateModuleDependencies.
     */
    @JvmField val appDependencies: Provider<AppDependencies> = single {
        AppDependencies(analytics.get(), loggerProvider.get(), context.get(), apiService.get(), appPreferences.get())
    }

    // Network status, the playing device, urgent messages
    @JvmField val networkStatusManager: Provider<NetworkStatusManager> = single {
        // tipsProvider and internetManagerProvider are this provider. The same instance goes to
        // MediaSessionManager, the video player and the next-track resolver.
        NetworkStatusManager(context.get(), mainThreadSchedulerProvider.get(), analytics.get(), loggerProvider.get(), null)
    }
    @JvmField val tipsProvider = networkStatusManager
    @JvmField val internetManagerProvider = networkStatusManager
    /**
     * The one MediaSessionHolder is shared by the device manager, the player session controller,
     * AudioSession and the video controller.
     */
    @JvmField val mediaSessionHolder: Provider<MediaSessionHolder> = single { MediaSessionHolder(logger2.get()) }
    /** The media session holder ([mediaSessionHolder]) under the name MediaServiceInjector reads. */
    @JvmField val sessionHolderProvider: Provider<MediaSessionHolder> = mediaSessionHolder
    /**
     * The node factory is created inside the single from the SessionManager and UserPreferences
     * providers and asked once for its node.
     */
    @JvmField val mediaSessionNode: Provider<MediaSessionNode> = single { MediaSessionNodeFactory(syncManager, userPreferences).get() }
    /**
     * switchDevicesManagerProvider and playbackProvider are this provider. The video path reaches
     * the same instance as its SourceProvider.
     */
    @JvmField val switchDevicesManager: Provider<MediaSessionManager> = single {
        MediaSessionManager(appPreferences.get(), mediaSessionHolder.get(), networkStatusManager.get(), mediaSessionNode.get(),
            ioSchedulerProvider.get(), uiSchedulerProvider.get())
    }
    @JvmField val switchDevicesManagerProvider = switchDevicesManager
    @JvmField val playbackProvider = switchDevicesManager
    @JvmField val urgentMessageRepository: Provider<UrgentMessageRepository> =
        single { UrgentMessageRepository(FirebaseDatabase.getInstance()) }

    // Downloads: the Fetch client and the download manager's inputs (app.download2's factories)
    @JvmField val downloadModule = DefaultSongsSupplier
    /**
     * single limits this component to one Fetch client, configured with its namespace at first
     * use. RxFetchFactory reads it when the download manager is built.
     */
    @JvmField val fetch: Provider<Fetch> = single {
        Fetch.getInstance(FetchConfiguration.Builder(context.get()).setNamespace("LibGlobalFetchLib").build())
    }
    /**
     * playlistRepositoryProvider is the same provider. The same PlaylistRepository also backs
     * PlaylistApiFactory and AudioSession's PlaylistDataSource.
     */
    @JvmField val playlistsDao: Provider<PlaylistRepository> = single {
        PlaylistRepository(playlistsApiService.get(), userPreferences.get(), ioSchedulerProvider.get(), cacheProvider.get(),
            analytics.get(), authDao.get())
    }
    @JvmField val playlistRepositoryProvider = playlistsDao
    /**
     * musicUriDaos holds a MusicUrlRepository, which musicUriRepository reads. songUrlsProvider
     * below holds the MusicUriDaos that MusicUriDaosFactory reads.
     */
    @JvmField val musicUriDaos: Provider<MusicUrlRepository> = single {
        MusicUrlRepository(musicApiService.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get(), appPreferences.get(), cacheProvider.get())
    }
    @JvmField val songUrlsProvider: Provider<MusicUriDaos> =
        single { MusicUriDaos(playlistsApiService.get(), appPreferences.get(), ioSchedulerProvider.get()) }
    /**
     * Each input goes in as a provider or as a factory over one, so nothing is resolved until
     * DownloadManagerFactory.get() runs at this single's first get(). The result is cast to
     * MusicDownloadManager, which throws ClassCastException for another type. serviceModule is the
     * same provider.
     */
    @JvmField val musicDownloadManager: Provider<MusicDownloadManager> = single {
        DownloadManagerFactory(downloadModule, context, StorageSettingsFactory(downloadModule, context),
            PlaylistPreferencesFactory(downloadModule, appPreferences), PlaylistApiFactory(downloadModule, playlistsDao),
            RxFetchFactory(downloadModule, fetch), MusicUriDaosFactory(downloadModule, songUrlsProvider),
            PermissionFactory(downloadModule, context), logger2, ErrorHandlerFactory(downloadModule, context, 0),
            ioSchedulerProvider, uiSchedulerProvider, MigratorFactory(), NotificationFactory(context)).get() as MusicDownloadManager
    }
    /**
     * Building the SyncTrigger builds the download manager, and with it the Fetch client.
     */
    @JvmField val syncTrigger: Provider<SyncTrigger> = single { SyncTrigger(appPreferences.get(), musicDownloadManager.get()) }
    /**
     * Nothing caches this binding itself, but each get() reads songLocator from the single
     * manager. The first get() therefore builds that manager.
     */
    @JvmField val mediaStorage = Provider { musicDownloadManager.get().songLocator }

    // Audio: the local ExoPlayer engine, the players and the session
    @JvmField val remoteRoutes: Provider<RemoteRoutes> = single { RemoteRoutes(context.get(), logger2.get()) }
    /**
     * downloadRepositoryProvider is the RemoteRoutes provider under another name. RemoteRoutes
     * itself goes to CastManager, PlayersManager and AudioSession.
     */
    @JvmField val downloadRepositoryProvider = remoteRoutes
    /**
     * trackProvider is this same PlayerSessionController. Its castContext decides whether a cast
     * engine exists.
     */
    @JvmField val castHelper: Provider<PlayerSessionController> =
        single { PlayerSessionController(mediaSessionHolder.get(), logger2.get(), context.get()) }
    @JvmField val trackProvider = castHelper
    /**
     * settingsProvider holds the CastManager, which the video controller provider receives.
     */
    @JvmField val settingsProvider: Provider<CastManager> = single { CastManager(context.get(), remoteRoutes.get()) }
    /**
     * musicStoreProvider aliases this MusicRepository further down.
     */
    @JvmField val trackDao: Provider<MusicRepository> = single {
        MusicRepository(cacheProvider.get(), networkObservable.get(), authDao.get(), ioSchedulerProvider.get(), musicApiService.get())
    }
    /**
     * songLocator is read at construction, so the first get() builds the whole download manager.
     * Every local engine and the cast engine share this one repository.
     */
    @JvmField val musicUriRepository: Provider<MusicUriRepository> =
        single { MusicUriRepository(musicUriDaos.get(), musicDownloadManager.get().songLocator) }
    /** A new local engine on each get(): PlayersManager keeps two (active and standby, swapped for crossfade). */
    @JvmField val localEngine: Provider<ValueHolder> = Provider {
        // Only the ExoPlayer and the ValueHolder are new on each get(). The context,
        // musicUriRepository, the scheduler and logger2 are shared singletons, so every engine
        // shares them.
        ValueHolder(context.get(), ExoPlayer.Builder(context.get()).build(), musicUriRepository.get(), ProgressiveSourceFactory(),
            uiSchedulerProvider.get(), logger2.get(), CastSessionListener.PRIMARY_INSTANCE)
    }
    /** The music engine of cast sessions (media3's CastPlayer); none without the cast framework. */
    private val castAudioPlayerOnce: CastAudioPlayer? by lazy {
        // castContext is read once. If it is null the lazy value is null, and lazy keeps that
        // null, so no cast engine is built later in this component's life. The default lazy is
        // synchronized, so concurrent first reads build at most one CastAudioPlayer.
        castHelper.get().castContext?.let { CastAudioPlayer(CastPlayer(it), musicUriRepository.get(), uiSchedulerProvider.get(), logger2.get()) }
    }
    /**
     * Each get() returns the lazy value: either the same CastAudioPlayer every time or null every
     * time.
     */
    @JvmField val castAudioPlayer = Provider<CastAudioPlayer?> { castAudioPlayerOnce }
    @JvmField val playersManager: Provider<PlayersManager> = single {
        // The local engine goes in as a provider, so PlayersManager gets a fresh engine on each
        // request. The cast engine is read once here, which runs the lazy above and reads
        // castHelper.
        PlayersManager(Provider { localEngine.get() }, castAudioPlayer.get(), remoteRoutes.get(), uiSchedulerProvider.get(), castHelper.get(), logger2.get())
    }
    /**
     * Both controls are singletons. AudioPlayer receives the same PlaybackControls twice: directly
     * and inside SessionOptionsCache.
     */
    @JvmField val playbackControls: Provider<PlaybackControls> = single { PlaybackControls() }
    @JvmField val playerControls: Provider<PlayerControls> = single { PlayerControls() }
    /**
     * NextTrackResolver, DownloadedMediaChecker, SessionOptionsCache and LoggerHolder are built
     * inline, and only once because they sit inside the single. The checker wraps the same
     * download manager whose songLocator is passed two arguments earlier.
     */
    @JvmField val audioPlayer: Provider<AudioPlayer> = single {
        AudioPlayer(uiSchedulerProvider.get(), computationSchedulerProvider.get(), playersManager.get(), switchDevicesManager.get(),
            musicDownloadManager.get().songLocator,
            NextTrackResolver(networkStatusManager.get(), DownloadedMediaChecker(musicDownloadManager.get()), loggerProvider.get()),
            playbackControls.get(), playerControls.get(), logger2.get(), castHelper.get(),
            SessionOptionsCache(playbackControls.get(), loggerProvider.get()), LoggerHolder(logger2.get()))
    }
    @JvmField val audioEngine: Provider<AudioSession> = single {
        // accessTokenUpdates is read from UserPreferences once, when the session is built. The
        // MediaServiceProvider created here is a different object from the one the video
        // controller receives.
        AudioSession(audioPlayer.get(), context.get(), userPreferences.get().accessTokenUpdates, mediaSessionHolder.get(),
            PlaylistUpdates(PlaylistDataSource(playlistsDao.get())), uiSchedulerProvider.get(), computationSchedulerProvider.get(),
            remoteRoutes.get(), MediaServiceProvider(), castHelper.get(), loggerProvider.get())
    }
    /**
     * Room builds the database under the name media_plays_db once per component. MediaPlaySyncer
     * takes its mediaPlaysDao.
     */
    @JvmField val mediaPlaysDb: Provider<MediaPlaysDb> =
        single { Room.databaseBuilder(context.get(), MediaPlaysDb::class.java, "media_plays_db").build() }
    @JvmField val mediaPlaySyncer: Provider<MediaPlaySyncer> =
        single { MediaPlaySyncer(ioSchedulerProvider.get(), mediaPlaysDb.get().mediaPlaysDao, appPreferences.get()) }
    /**
     * This one tracker is shared by the audio analytics inside audioSession and by the video
     * controller. WorkManagerHolder wraps the WorkManager instance.
     */
    @JvmField val mediaPlaysTracker: Provider<MediaPlaysTracker> =
        single { MediaPlaysTracker(mediaPlaySyncer.get(), WorkManagerHolder(workManager.get()), analytics.get()) }
    @JvmField val audioSession: Provider<AudioSessionWrapper> = single {
        // The first get() of this wrapper builds the whole audio chain: AudioSession, AudioPlayer,
        // PlayersManager, the download manager, the media plays tracker and their inputs.
        AudioSessionWrapper(audioEngine.get(), AudioPlaylistAnalytics(analytics.get(), audioPlayer.get(), mediaPlaysTracker.get()))
    }
    /**
     * pushModule and deviceRegistryProvider are this AudioSessionWrapper provider.
     */
    @JvmField val pushModule = audioSession
    @JvmField val deviceRegistryProvider = audioSession
    /**
     * Aliases by type: categoryModule is video favorites, ratingModule video categories,
     * categoryProvider music favorites, userSessionProvider AppPreferences, serviceModule the
     * download manager, musicStoreProvider MusicRepository.
     */
    @JvmField val categoryModule = mediaUsageDao
    @JvmField val ratingModule = categoryRepositoryProvider
    @JvmField val categoryProvider = playlistUsageDao
    @JvmField val userSessionProvider = appPreferences
    @JvmField val serviceModule = musicDownloadManager
    @JvmField val musicStoreProvider = trackDao

    // Video: the ExoPlayer adapter, the video player and the video session
    @JvmField val videoCache: Provider<SimpleCache> = single { CacheStore.get(context.get(), "video", 100L * 1024 * 1024) }
    /**
     * VideoPlayerProvider receives the context, cache and network status providers at
     * construction, so those must stay declared above it. No single() wraps it, so reuse of the
     * player is up to that class.
     */
    @JvmField val videoExoPlayer = VideoPlayerProvider(context, videoCache, networkStatusManager)
    @JvmField val videoPlayerViewModel: Provider<VideoPlayerViewModel> = single {
        // The lambda returns a MediaSessionManager where a SourceProvider is expected, so that
        // manager serves as the video path's source. MediaControllerProvider is created and asked
        // only once, inside the single.
        MediaControllerProvider(Provider<SourceProvider> { switchDevicesManager.get() }, uiSchedulerProvider, settingsProvider, castHelper, videoExoPlayer).get()
    }
    @JvmField val trimmerProvider: Provider<VideoPlaybackController> = single {
        // The video controller shares the media session holder, analytics and media plays tracker
        // with the audio side. Its ContextHolder and MediaServiceProvider are new objects.
        VideoPlaybackController(context.get(), videoPlayerViewModel.get(), mediaSessionHolder.get(), uiSchedulerProvider.get(),
            analytics.get(), mediaPlaysTracker.get(), ContextHolder(context.get()), MediaServiceProvider())
    }

    // WorkManager's workers, built through the app's worker factory
    @JvmField val logoutWorkerFactory: Provider<WorkerFactory> = Provider { LogoutWorkerFactory(userDao.get()) }
    @JvmField val mediaPlaysWorkerFactory: Provider<WorkerFactory> = Provider {
        // Each get() builds a new MediaPlaysWorkerFactory and a new MediaApis, around the shared
        // syncer, the API services and UserPreferences.
        MediaPlaysWorkerFactory(mediaPlaySyncer.get(), MediaApis(ioSchedulerProvider.get(), musicApiService.get(), videoApiService.get()), userPreferences.get())
    }
    @JvmField val workerFactory: Provider<PlaybackSubjects> = single {
        // The map has two entries, keyed by worker class. It holds the worker factory providers,
        // not the factories.
        PlaybackSubjects(mapOf<Class<out ListenableWorker>, Provider<WorkerFactory>>(LogoutWorker::class.java to logoutWorkerFactory,
            MediaPlaysJobService::class.java to mediaPlaysWorkerFactory))
    }

    // The factory providers of the activities and services, under every name the injectors read.
    @JvmField val mainActivityInjectorFactory: Provider<AndroidInjector.Factory<*>> = Provider { MainActivityFactory(component) }
    @JvmField val mainActivityInjectorFactoryProvider = mainActivityInjectorFactory
    @JvmField val loginActivityInjectorFactory: Provider<AndroidInjector.Factory<*>> = Provider { LoginComponentBuilder(component) }
    @JvmField val loginActivityInjectorFactoryProvider = loginActivityInjectorFactory
    @JvmField val forgotPasswordInjectorFactory: Provider<AndroidInjector.Factory<*>> =
        Provider { ForgotPasswordInjectorFactory(component) }
    @JvmField val forgotPasswordActivityInjectorFactory = forgotPasswordInjectorFactory
    @JvmField val forgotPasswordActivityInjectorFactoryProvider = forgotPasswordInjectorFactory
    @JvmField val maintenanceInjectorFactory: Provider<AndroidInjector.Factory<*>> = Provider { MaintenanceInjectorFactory(component) }
    @JvmField val maintenanceActivityInjectorFactory = maintenanceInjectorFactory
    @JvmField val maintenanceActivityInjectorFactoryProvider = maintenanceInjectorFactory
    @JvmField val videoPlayerInjectorFactory: Provider<AndroidInjector.Factory<*>> =
        Provider { VideoPlayerSubcomponentFactory(component) }
    @JvmField val videoPlayerActivityInjectorFactory = videoPlayerInjectorFactory
    @JvmField val videoPlayerActivityInjectorFactoryProvider = videoPlayerInjectorFactory
    @JvmField val audioPlayerInjectorFactory: Provider<AndroidInjector.Factory<*>> = Provider { AudioSubcomponentFactory(component) }
    @JvmField val audioPlayerActivityInjectorFactory = audioPlayerInjectorFactory
    @JvmField val audioPlayerActivityInjectorFactoryProvider = audioPlayerInjectorFactory
    @JvmField val otherDeviceInjectorFactory: Provider<AndroidInjector.Factory<*>> =
        Provider { SwitchDeviceComponentBuilder(component) }
    @JvmField val otherDevicePlayingActivityInjectorFactory = otherDeviceInjectorFactory
    @JvmField val otherDevicePlayingActivityInjectorFactoryProvider = otherDeviceInjectorFactory
    @JvmField val appUpdateInjectorFactory: Provider<AndroidInjector.Factory<*>> =
        Provider { AppUpdateActivitySubcomponentFactory(component) }
    @JvmField val appUpdateActivityInjectorFactory = appUpdateInjectorFactory
    @JvmField val appUpdateActivityInjectorFactoryProvider = appUpdateInjectorFactory
    @JvmField val trimInjectorFactory: Provider<AndroidInjector.Factory<*>> = Provider { TrimComponentBuilder(component) }
    @JvmField val trimActivityInjectorFactory = trimInjectorFactory
    @JvmField val trimActivityInjectorFactoryProvider = trimInjectorFactory
    @JvmField val modifyPlaylistInjectorFactory: Provider<AndroidInjector.Factory<*>> =
        Provider { ModifyPlaylistInjectorFactory(component) }
    @JvmField val modifyPlaylistActivityInjectorFactory = modifyPlaylistInjectorFactory
    @JvmField val modifyPlaylistActivityInjectorFactoryProvider = modifyPlaylistInjectorFactory
    @JvmField val selectCategoryInjectorFactory: Provider<AndroidInjector.Factory<*>> =
        Provider { SelectCategoryMediaSubcomponentBuilder(component) }
    @JvmField val selectCategoryMediaActivityInjectorFactory = selectCategoryInjectorFactory
    @JvmField val selectCategoryMediaActivityInjectorFactoryProvider = selectCategoryInjectorFactory
    @JvmField val addToPlaylistInjectorFactory: Provider<AndroidInjector.Factory<*>> =
        Provider { AddToPlaylistInjectorFactory(component) }
    @JvmField val addToPlaylistActivityInjectorFactory = addToPlaylistInjectorFactory
    @JvmField val addToPlaylistActivityInjectorFactoryProvider = addToPlaylistInjectorFactory
    @JvmField val quickTipsInjectorFactory: Provider<AndroidInjector.Factory<*>> = Provider { QuickTipsActivityFactory(component) }
    @JvmField val quickTipsActivityInjectorFactory = quickTipsInjectorFactory
    @JvmField val quickTipsActivityInjectorFactoryProvider = quickTipsInjectorFactory
    @JvmField val singleTipInjectorFactory: Provider<AndroidInjector.Factory<*>> = Provider { SingleTipInjectorFactory(component) }
    @JvmField val singleTipActivityInjectorFactory = singleTipInjectorFactory
    @JvmField val singleTipActivityInjectorFactoryProvider = singleTipInjectorFactory
    @JvmField val pdfViewerInjectorFactory: Provider<AndroidInjector.Factory<*>> =
        Provider { PdfViewerSubcomponentFactory(component) }
    @JvmField val pdfViewerActivityInjectorFactory = pdfViewerInjectorFactory
    @JvmField val pdfViewerActivityInjectorFactoryProvider = pdfViewerInjectorFactory
    /**
     * The two service factories sit alongside the activity factories. injectorFactories() maps all
     * 17 classes, MediaService and FirebaseMessagingService included, to these providers.
     */
    @JvmField val mediaServiceInjectorFactory: Provider<AndroidInjector.Factory<*>> =
        Provider { MediaServiceInjectorFactory(component) }
    @JvmField val mediaServiceInjectorFactoryProvider = mediaServiceInjectorFactory
    @JvmField val firebaseMessagingInjectorFactory: Provider<AndroidInjector.Factory<*>> =
        Provider { MessagingServiceInjectorFactory(component) }
    @JvmField val firebaseMessagingServiceInjectorFactory = firebaseMessagingInjectorFactory
    @JvmField val firebaseMessagingServiceInjectorFactoryProvider = firebaseMessagingInjectorFactory

    /** The app-level map: every activity and service this component injects, keyed by class. */
    fun injectorFactories(): Map<Class<*>, Provider<AndroidInjector.Factory<*>>> =
        ImmutableMap.builderWithExpectedSize<Class<*>, Provider<AndroidInjector.Factory<*>>>(17)
            .put(MainActivity::class.java, mainActivityInjectorFactory)
            .put(LoginActivity::class.java, loginActivityInjectorFactory)
            .put(ForgotPasswordActivity::class.java, forgotPasswordInjectorFactory)
            .put(MaintenanceActivity::class.java, maintenanceInjectorFactory)
            .put(VideoPlayerActivity::class.java, videoPlayerInjectorFactory)
            .put(AudioPlayerActivity::class.java, audioPlayerInjectorFactory)
            .put(OtherDevicePlayingActivity::class.java, otherDeviceInjectorFactory)
            .put(AppUpdateActivity::class.java, appUpdateInjectorFactory)
            .put(TrimActivity::class.java, trimInjectorFactory)
            .put(ModifyPlaylistActivity::class.java, modifyPlaylistInjectorFactory)
            .put(SelectCategoryMediaActivity::class.java, selectCategoryInjectorFactory)
            .put(AddToPlaylistActivity::class.java, addToPlaylistInjectorFactory)
            .put(QuickTipsActivity::class.java, quickTipsInjectorFactory)
            .put(SingleTipActivity::class.java, singleTipInjectorFactory)
            .put(PdfViewerActivity::class.java, pdfViewerInjectorFactory)
            .put(MediaService::class.java, mediaServiceInjectorFactory)
            .put(FirebaseMessagingService::class.java, firebaseMessagingInjectorFactory)
            .buildOrThrow()

    /** A new dispatcher over the app-level map, as App's androidInjector. */
    fun androidInjector(): DispatchingAndroidInjector<Any> =
        DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of())

    /**
     * Each plain get() below builds its singleton, and whatever that singleton depends on, during
     * injection. Only the last two assignments defer their work.
     */
    override fun inject(instance: App) {
        // androidInjector() rebuilds the 17-entry map and a new dispatcher on each call.
        // buildOrThrow throws IllegalArgumentException if a class key is put twice. The empty
        // second map gives the dispatcher no string keys.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector())
        // AppPreferences and UserPreferences are created here if nothing has asked for them yet.
        instance.appPreferences = appPreferences.get()
        instance.userPreferences = userPreferences.get()
        instance.foregroundNotifier = libraryDao.get()
        instance.featuresManager = featureFlagManagerProvider.get()
        // Resolves the ConfigFactory product now, so App receives a built AppsFlyerManager.
        instance.appsFlyerManager = purchaseManager.get()
        // PlaybackSubjects is built here, but its map holds providers, so neither worker factory
        // is created at this point.
        instance.workerFactory = workerFactory.get()
        // The dependencies object is built here from the four providers it was given.
        instance.authModuleDependencies = authModuleDependencies.get()
        instance.appUpdateModuleDependencies = appDependencies.get()
        // DoubleCheck.lazy defers syncTrigger: it and the download manager it needs are built at
        // App's first get() on the Lazy. That Lazy returns the same singleton the provider holds.
        instance.monitor = DoubleCheck.lazy(syncTrigger)
        // The download manager is deferred the same way: App gets a Lazy, so the Fetch client and
        // the download factories run only at its first get().
        instance.musicDownloadManager = DoubleCheck.lazy(musicDownloadManager)
    }
}
