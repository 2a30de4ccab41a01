package app.di;

import dagger.android.DispatchingAndroidInjector;

/**
 * The parent a fragment injector takes its children's injector from: createInjector() builds the
 * parent's dispatcher. MusicMembersInjector reads it.
 */
public interface ServiceModule {
  DispatchingAndroidInjector<Object> createInjector();
}
