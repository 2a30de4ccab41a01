/*
 * Prepares the application process for use. attachBaseContext installs secondary dex files when
 * the VM lacks built-in multidex support, and the object returned by applicationInjector fills the
 * @Inject fields. onCreate then runs setup only in the main process and hands the injected objects
 * to process-wide holders in a fixed order: device id, lifecycle observer, task objects, feature
 * flag providers, AppsFlyer consent and start, auth and update module hooks, eager download and
 * sync objects, and finally the messaging SDK's config, stored identity, activity callbacks,
 * controllers, offline mode and push. workManagerConfiguration passes the injected worker factory
 * to WorkManager, and reading it before injection throws because workerFactory is lateinit.
 */
package zumba.com.syncplay

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Process
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import app.di.AppComponent
import app.di.AppHolder
import app.di2.AppDependencies
import app.di2.AuthModuleDependencies
import app.download2.SyncTrigger
import app.featureflags.FeatureFlagManager
import app.featureflags.FirebaseFeatureFlags
import app.featureflags.PredicateFeatureFlags
import app.featureflags.AppContextProvider
import app.featureflags.RemoteFeatureFlagsConfig
import flags.RemoteFlagsSource
import featurelog.FeatureFlagLogger
import app.migration.ActivityMonitor
import app.migration.CacheListener
import app.migration.EmbeddedController
import app.migration.InAppController
import app.migration.IterableSdk
import app.migration.MessageCache
import app.migration.PushInitializer
import app.migration.SdkConfig
import app.migration.SdkLog
import app.music.download.MusicDownloadManager
import app.playlist2.CaseFunction
import app.preferences.AppPreferences
import app.preferences.UserPreferences
import app.repository.ForegroundObserver
import app.tasks.TaskDispatcher
import qualarel.com.zumbacommons.extensions.filterNonNull
import appupdate.AppUpdateModule
import auth.AuthModule
import cache.DeniedConsentUpdate
import cache.GrantedConsentUpdate
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import device.DeviceInfo
import dex.DexInstaller
import features.DefaultFeatures
import injection.InjectingApplication
import login.DefaultLoginFragmentProvider
import logging.AppLogger
import logging.BuildFlags
import org.json.JSONException
import org.json.JSONObject
import providers.LazyProvider
import reporting.LogReporter
import runner.TaskRunner
import runtime.RuntimeConfig
import tracking.AppsFlyerDeepLinkListener
import tracking.AppsFlyerManager
import workers.PlaybackSubjects
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import zumba.com.syncplay.constants.AppConstants

class App : InjectingApplication(), Configuration.Provider {

    companion object {

        const val DEFAULT_MODE = 0
    }

    @Inject
    internal lateinit var appPreferences: AppPreferences

    @Inject
    internal lateinit var userPreferences: UserPreferences

    @Inject
    internal lateinit var foregroundNotifier: ForegroundObserver

    @Inject
    internal lateinit var monitor: LazyProvider<SyncTrigger>

    @Inject
    lateinit var workerFactory : PlaybackSubjects

    @Inject
    lateinit var authModuleDependencies: AuthModuleDependencies

    @Inject
    lateinit var appUpdateModuleDependencies: AppDependencies

    @Inject
    internal lateinit var featuresManager: FeatureFlagManager

    @Inject
    internal lateinit var appsFlyerManager: AppsFlyerManager

    @Inject
    lateinit var musicDownloadManager: LazyProvider<MusicDownloadManager>

    /**
     * Finds the current process by matching Process.myPid() against the running app process list.
     * It returns null when the ActivityManager, the list or a matching entry is missing.
     */
    private fun getCurrentProcessName(): String? {
        val pid: Int = Process.myPid()
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return manager?.runningAppProcesses?.mapNotNull { processInfo ->
            processInfo.takeIf { info -> info.pid == pid }
        }?.firstOrNull()?.processName
    }

    /**
     * Runs before onCreate and before injection, so it uses only the base Context and
     * DexInstaller. It returns early when the VM already supports multidex or when no
     * ApplicationInfo can be read. Otherwise it installs from the APK's sourceDir into dataDir,
     * and any failure is logged and rethrown as a RuntimeException, which stops app start.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        Log.i("MultiDex", "Installing application")
        if (DexInstaller.vmSupportsMultidex) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            // The inner try turns a RuntimeException from getApplicationInfo into null. That case
            // then takes the quiet early return below instead of reaching the outer catch, which
            // would rethrow.
            val info: ApplicationInfo? = try {
                getApplicationInfo()
            } catch (e: RuntimeException) {
                Log.w(
                    "MultiDex",
                    "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                    e
                )
                null
            }
            if (info == null) {
                Log.i(
                    "MultiDex",
                    "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                )
                return
            }
            DexInstaller.install(this, File(info.sourceDir), File(info.dataDir))
        } catch (e: Exception) {
            Log.e("MultiDex", "MultiDex installation failure", e)
            throw RuntimeException("MultiDex installation failed (" + e.message + ").")
        }
        Log.i("MultiDex", "install done")
    }

    /**
     * A new Configuration is built on each read. It carries the injected factory, so WorkManager
     * creates workers through it.
     */
    override val workManagerConfiguration: Configuration
        get() {
            val builder = Configuration.Builder()
            builder.setWorkerFactory(workerFactory)
            return builder.build()
        }

    /**
     * The cast throws ClassCastException at startup if the created object is not an AppComponent.
     */
    override fun applicationInjector(): AppComponent {
        return AppHolder()
            .create(this) as AppComponent
    }

    override fun onCreate() {
        super.onCreate()

        // Only the main process performs the application setup
        val processName = getCurrentProcessName()
        // A null name counts as the main process, so setup still runs when the lookup fails. A
        // named process other than the package returns here and skips every step below.
        if (processName != null && processName != packageName) {
            return
        }

        userPreferences.userIdStream
            .filterNonNull()
            .subscribe { userId ->

            }

        // isDebug only decides whether Crashlytics records the missing-id error below.
        val isDebug = BuildFlags.isDebug(null)
        // The id is looked up only while none is stored. If Settings returns null, the error
        // always goes to LogReporter and goes to Crashlytics only in non-debug builds. deviceId
        // stays null, so the lookup repeats on the next launch.
        if (appPreferences.deviceId == null) {
            val deviceId = Settings.Secure.getString(appPreferences.context.contentResolver, "android_id")
            if (deviceId == null) {
                val error = Throwable(
                    "TAG: appPreferences , message: Empty devices id generated , throwable message: ",
                    null
                )
                if (!isDebug) {
                    FirebaseCrashlytics.getInstance().recordException(error)
                }
                LogReporter.report(error, AppLogger, "appPreferences", "tag")
            } else {
                appPreferences.deviceId = deviceId
            }
        }

        // Observing ProcessLifecycleOwner gives foregroundNotifier process-wide foreground and
        // background events rather than per-activity ones.
        ProcessLifecycleOwner.get().lifecycle.addObserver(foregroundNotifier)

        RuntimeConfig.taskRunner = TaskRunner()
        RuntimeConfig.taskDispatcher = TaskDispatcher()

        val remoteFlagsSource = RemoteFlagsSource(3)
        // Maps each DefaultFeatures key to its default value. The when is an expression with no
        // else, so a new entry will not compile until it gets a case here. For example, the three
        // sign-in flags default to false, the three PREVENT_FORCE_FOREGROUND flags to true, and
        // FINISH_SERVICE_ON_TASK_REMOVE to false.
        val defaults = DefaultFeatures.entries.associate { feature ->
            when (feature) {
                DefaultFeatures.SIGN_IN_WITH_GOOGLE -> feature.key to false
                DefaultFeatures.SIGN_IN_WITH_FACEBOOK -> feature.key to false
                DefaultFeatures.SIGN_IN_WITH_APPLE -> feature.key to false
                DefaultFeatures.PREVENT_FORCE_FOREGROUND_ON_SERVICE_RESTART -> feature.key to true
                DefaultFeatures.PREVENT_FORCE_FOREGROUND_ON_SERVICE_RESTART_AND_EMPTY_INTENT -> feature.key to true
                DefaultFeatures.PREVENT_FORCE_FOREGROUND_ON_KEY_EVENT_STOP -> feature.key to true
                DefaultFeatures.FINISH_SERVICE_ON_TASK_REMOVE -> feature.key to false
            }
        }
        val remoteConfig = RemoteFeatureFlagsConfig(remoteFlagsSource, defaults)
        val flagLogger = FeatureFlagLogger(1)
        // The remote provider combines remoteConfig's predicate, default values and minimum fetch
        // interval with the manager's logger and Firebase Remote Config instance. The cast inside
        // the lambda throws if the predicate yields anything but a Boolean.
        val remoteProvider = FirebaseFeatureFlags(
            { feature -> remoteConfig.hasFeaturePredicate(feature) as Boolean },
            remoteConfig.defaultFlagValues,
            featuresManager.zumbaLogger,
            remoteConfig.minimumFetchIntervalSeconds,
            featuresManager.firebaseRemoteConfig
        )
        val localProvider = PredicateFeatureFlags(flagLogger)
        featuresManager.contextProvider = AppContextProvider(this)
        // Providers are appended local first, then remote, to the manager's list.
        featuresManager.providers.add(localProvider)
        featuresManager.providers.add(remoteProvider)

        val consentUtil3Helper: AppsFlyerManager = appsFlyerManager
        val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()
        appsFlyer.setDebugLog(false)
        // The deep-link listener is subscribed before init and start, with a timeout of
        // TimeUnit.SECONDS.toMillis(15), which is 15000 ms.
        appsFlyer.subscribeForDeepLink(AppsFlyerDeepLinkListener(consentUtil3Helper), TimeUnit.SECONDS.toMillis(15))
        appsFlyer.init(consentUtil3Helper.appsFlyerKey, null, consentUtil3Helper.context)
        val appsFlyerDataRepository = consentUtil3Helper.appsFlyerDataRepository
        val appsFlyerGdprManager = consentUtil3Helper.appsFlyerGdprManager

        // Both branches update the data repository, the consent data, the partner sharing filter,
        // anonymization and the saved consent, so these stay in step. When the feature is enabled,
        // consent is granted, the filter call has no arguments and the user is not anonymized.
        // When it is disabled, the filter is "all", anonymization is on and false is saved.
        if (appsFlyerGdprManager.gdprFeatureEnabled()) {
            appsFlyerDataRepository.update(GrantedConsentUpdate(1))
            appsFlyer.setConsentData(AppsFlyerConsent.forGDPRUser(true, true))
            appsFlyer.setSharingFilterForPartners()
            appsFlyer.anonymizeUser(false)
            appsFlyerGdprManager.saveConsent(true)
        } else {
            appsFlyerDataRepository.update(DeniedConsentUpdate(1))
            appsFlyer.setConsentData(AppsFlyerConsent.forGDPRUser(false, false))
            appsFlyer.setSharingFilterForPartners("all")
            appsFlyer.anonymizeUser(true)
            appsFlyerGdprManager.saveConsent(false)
        }

        // start is called only after the consent and anonymization settings above are applied.
        appsFlyer.start(consentUtil3Helper.context)

        val loginFragmentProvider = DefaultLoginFragmentProvider()
        val crossAppLoginFragmentProvider = CaseFunction(3)
        // Static fields on AuthModule and AppUpdateModule receive the fragment providers and the
        // injected dependency objects here.
        AuthModule.loginFragmentProvider = loginFragmentProvider
        AuthModule.crossAppLoginFragmentProvider = crossAppLoginFragmentProvider
        AuthModule.authDependencyComponent = authModuleDependencies
        AppUpdateModule.component = appUpdateModuleDependencies

        // Calling get() forces both lazily provided objects to be created now. The returned values
        // are discarded.
        musicDownloadManager.get()
        monitor.get()

        val apiKey = AppConstants.iterableApiKey
        // Although declared nullable, the list is never null here, so allowedProtocols is always
        // set to an array holding "syncgo".
        val allowedProtocols: Collection<String>? = listOf("syncgo")
        val configBuilder = SdkConfig.Builder()
        if (allowedProtocols != null) {
            configBuilder.allowedProtocols = allowedProtocols.toTypedArray()
        }
        val sdkConfig = SdkConfig(configBuilder)

        val sdk = IterableSdk.sharedInstance
        sdk.mainActivityContext = applicationContext
        sdk.apiKey = apiKey
        sdk.config = sdkConfig
        // This fallback runs only if config still reads null after the assignment above.
        if (sdk.config == null) {
            sdk.config = SdkConfig(SdkConfig.Builder())
        }
        // Restore the stored user identity
        if (sdk.mainActivityContext != null) {
            val store = sdk.preferenceStore()
            if (store != null) {
                sdk.email = store.getString("iterable-email")
                sdk.userId = store.getString("iterable-user-id")
                sdk.authToken = store.getString("iterable-auth-token")
            } else {
                SdkLog.warn(
                    "IterableApi",
                    "retrieveEmailAndUserId: Shared preference creation failed. Could not retrieve email/userId"
                )
            }
        }

        val activityMonitor = ActivityMonitor.instance
        // The registered flag keeps the lifecycle callbacks from being registered twice on the
        // same process. The SDK callback below is added on every pass through here.
        if (!ActivityMonitor.registered) {
            ActivityMonitor.registered = true
            (applicationContext as Application).registerActivityLifecycleCallbacks(activityMonitor.lifecycleCallbacks)
        }
        activityMonitor.addCallback(sdk.activityCallback)

        // The controllers are created only if absent. The in-app controller reads inAppSettings
        // from the config assigned above, which is why config must be set first.
        if (sdk.inAppController == null) {
            sdk.inAppController = InAppController(sdk, sdk.config.inAppSettings)
        }
        if (sdk.embeddedController == null) {
            val controller = EmbeddedController()
            val messageCache = MessageCache()
            // The message cache starts with an empty insertion-ordered map and a CacheListener
            // built with null.
            messageCache.entries = LinkedHashMap()
            messageCache.listener = CacheListener(null)
            controller.cache = messageCache
            controller.sdk = sdk
            sdk.embeddedController = controller
        }

        // Offline mode comes from the private "itbl_saved_configuration" preferences and is false
        // when the key is absent.
        val isOffline = getSharedPreferences("itbl_saved_configuration", MODE_PRIVATE).getBoolean("itbl_offline_mode", false)
        sdk.requestHandler.setOfflineMode(isOffline)
        PushInitializer.initialize(this)

        // Fire TV devices send their device details as user data
        if (DeviceInfo.isFireTv(packageManager)) {
            try {
                val dataFields = JSONObject()
                val deviceDetails = JSONObject()
                DeviceInfo.fillDeviceDetails(deviceDetails, this, sdk.getDeviceId(), null)
                dataFields.put("FireTV", deviceDetails)
                sdk.requestHandler.sendDataFields(dataFields)
            } catch (e: JSONException) {
                SdkLog.error(e, "IterableApi", "initialize: exception")
            }
        }
    }
}
