package app.di;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import androidx.work.WorkManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.activity.results.ResultSubjects;
import app.auth.TokenPreferences;
import app.deeplink.DeeplinkUriEmitter;
import app.di2.ApplicationContextFactory;
import app.di2.AuthModule;
import app.di2.ComputationSchedulerFactory;
import app.di2.ConfigFactory;
import app.di2.FirebaseAppFactory;
import app.di2.IoSchedulerFactory;
import app.di2.MainThreadSchedulerFactory;
import app.di2.TokenPreferencesFactory;
import app.di2.UserAgentFactory;
import app.di2.UserAgentModule;
import app.di2.WorkManagerFactory;
import app.featureflags.FeatureFlagManager;
import app.logging.AppLogger;
import app.miniplayer.MiniPlayerVisibilityManager;
import app.modules.AppModule;
import app.preferences.AppPreferences;
import app.preferences.UserPreferences;
import app.repository.ForegroundObserver;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import player.analytics.Analytics;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import tracking.AppsFlyerManager;
import zumba.com.syncplay.App;

/**
 * The application component: it holds the app-wide bindings as providers (DoubleCheck for the
 * singletons) and the factories of the activity and service injectors in app.di, which
 * injectorFactories() maps by class. App.applicationInjector() builds it through AppHolder. The
 * injectors read its fields under several names; one binding under another name is the same provider.
 */
public final class AppComponent implements AndroidInjector<App> {
   public final AppComponent self = this;
   public final AppComponent component = this;
   public final App app;
   public final AppModule appModule = new AppModule();
   public final AuthModule authModule = new AuthModule();

   public final dagger.internal.Factory<App> applicationProvider;
   public final Provider<Context> context;
   public final Provider<Context> applicationContextProvider;
   public final Provider<Context> navigatorProvider;
   public final Provider<AppPreferences> appPreferences;
   public final Provider<UserPreferences> userPreferences;
   public final Provider<UserPreferences> retrofitProvider;
   public final Provider<UserPreferences> authRepositoryProvider;
   public final Provider<Analytics> analytics;
   public final Provider<Analytics> analyticsProvider;
   public final Provider<Analytics> sessionProvider;
   public final Provider<ResultSubjects> activityCallbacks;
   public final Provider<ResultSubjects> activityCallbacksProvider;
   public final Provider<ResultSubjects> emptyProvider;
   public final Provider<ForegroundObserver> libraryDao;
   public final Provider<MiniPlayerVisibilityManager> sessionRepositoryProvider;
   public final Provider<Scheduler> ioSchedulerProvider;
   public final Provider<Scheduler> backgroundScheduler;
   public final Provider<Scheduler> uiSchedulerProvider;
   public final Provider<Scheduler> mainScheduler;
   public final Provider<Scheduler> schedulerProvider;
   public final Provider<Scheduler> computationSchedulerProvider;
   public final Provider<io.reactivex.Scheduler> mainThreadSchedulerProvider;
   public final Provider<AppLogger> loggerProvider;
   public final Provider<WorkManager> workManager;
   public final Provider<WorkManager> sessionManagerProvider;
   public final Provider<String> userAgentProvider;
   public final Provider<TokenPreferences> tokenPreferencesProvider;
   public final Provider<FirebaseRemoteConfig> remoteConfigProvider;
   public final Provider<FeatureFlagManager> featureFlagManagerProvider;
   public final Provider<DeeplinkUriEmitter> deepLinkStore;
   public final Provider<AppsFlyerManager> purchaseManager;

   public AppComponent(App app) {
      this.app = app;
      this.applicationProvider = InstanceFactory.create(app);
      this.context = new ApplicationContextFactory(appModule, applicationProvider);
      this.applicationContextProvider = context;
      this.navigatorProvider = context;
      this.appPreferences = DoubleCheck.provider(() -> new AppPreferences(context.get()));
      this.userPreferences = DoubleCheck.provider(() -> new UserPreferences(context.get()));
      this.retrofitProvider = userPreferences;
      this.authRepositoryProvider = userPreferences;
      this.analytics = DoubleCheck.provider(() -> new Analytics(context.get()));
      this.analyticsProvider = analytics;
      this.sessionProvider = analytics;
      this.activityCallbacks = DoubleCheck.provider(ResultSubjects::new);
      this.activityCallbacksProvider = activityCallbacks;
      this.emptyProvider = activityCallbacks;
      this.libraryDao = DoubleCheck.provider(ForegroundObserver::new);
      this.sessionRepositoryProvider = DoubleCheck.provider(MiniPlayerVisibilityManager::new);
      this.ioSchedulerProvider = IoSchedulerFactory.InstanceHolder.instance;
      this.backgroundScheduler = ioSchedulerProvider;
      this.uiSchedulerProvider = AndroidSchedulers::mainThread;
      this.mainScheduler = uiSchedulerProvider;
      this.schedulerProvider = uiSchedulerProvider;
      this.computationSchedulerProvider = ComputationSchedulerFactory.InstanceHolder.instance;
      this.mainThreadSchedulerProvider = MainThreadSchedulerFactory.InstanceHolder.instance;
      this.loggerProvider = () -> AppLogger.INSTANCE;
      this.workManager = new WorkManagerFactory(appModule, context);
      this.sessionManagerProvider = workManager;
      this.userAgentProvider = DoubleCheck.provider(new UserAgentFactory(new UserAgentModule(), context));
      this.tokenPreferencesProvider = new TokenPreferencesFactory(authModule, userPreferences);
      this.remoteConfigProvider = DoubleCheck.provider(new FirebaseAppFactory());
      this.featureFlagManagerProvider = DoubleCheck.provider(() -> new FeatureFlagManager(remoteConfigProvider.get(), loggerProvider.get()));
      this.deepLinkStore = DoubleCheck.provider(() -> new DeeplinkUriEmitter(mainThreadSchedulerProvider.get()));
      this.purchaseManager = DoubleCheck.provider(new ConfigFactory(appModule, context, userPreferences, loggerProvider, deepLinkStore));
   }

   /**
    * The app-level map: every activity and service this component injects, keyed by class.
    */
   public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(0)
            .buildOrThrow();
   }

   /**
    * A new dispatcher over the app-level map, as App's androidInjector.
    */
   public final DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
   }

   @Override
   public void inject(App instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector());
      instance.appPreferences = appPreferences.get();
      instance.userPreferences = userPreferences.get();
      instance.foregroundNotifier = libraryDao.get();
      instance.featuresManager = featureFlagManagerProvider.get();
      instance.appsFlyerManager = purchaseManager.get();
   }
}
