/*
 * Injects a FeedbackDialogFragment: its child fragment injector and app-rate presenter come from
 * the MainActivityInjector subcomponent, and a new FeedbackPresenter is assembled from three
 * AppComponent providers.
 */
package app.di;

import feedback.FeedbackRepository;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import feedback.FeedbackDialogFragment;
import feedback.FeedbackPresenter;
import app.user.UserRepository;
import app.preferences.UserPreferences;
import player.analytics.Analytics;
import rx.Scheduler;

public final class FragmentInjector implements AndroidInjector<ComponentCallbacks> {
   public final AppComponent component;
   public final MainActivityInjector subcomponent;

   public FragmentInjector(AppComponent component, MainActivityInjector subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
   }

   @Override
   public final void inject(ComponentCallbacks callbacks) {
      // Casting first means a wrong fragment type throws ClassCastException before any provider is
      // touched.
      FeedbackDialogFragment fragment = (FeedbackDialogFragment)callbacks;
      fragment.childFragmentInjector = this.subcomponent.androidInjector();
      Scheduler scheduler = this.component.ioSchedulerProvider.get();
      UserPreferences userPreferences = this.component.retrofitProvider.get();
      FeedbackRepository userRepository = this.component.feedbackProvider.get();
      // A new FeedbackPresenter is made on every inject call; its arguments are the preferences,
      // the repository, then the IO scheduler fetched first.
      FeedbackPresenter presenter = new FeedbackPresenter(userPreferences, userRepository, scheduler);
      fragment.presenter = presenter;
      fragment.appRatePresenter = this.subcomponent.presenterDependencies();
      Analytics analytics = this.component.sessionProvider.get();
   }
}
