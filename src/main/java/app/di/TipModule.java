package app.di;

import dagger.android.DispatchingAndroidInjector;

/**
 * What the login screen's fragment injectors take from their activity component: its dispatcher,
 * as the injector of the fragment's children. LoginComponent implements it.
 */
public interface TipModule {
  DispatchingAndroidInjector<Object> createInjector();
}
