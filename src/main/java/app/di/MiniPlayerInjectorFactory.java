package app.di;

import android.content.ComponentCallbacks;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.miniplayer.MiniPlayerFragment;
import app.miniplayer.MiniPlayerPresenter;

/**
 * Creates MiniPlayerFragment injectors under a host activity's injector (SingleTipActivity, AppUpdateActivity,
 * SelectCategoryMediaActivity): the fragment's children resolve through the host's map, the rest comes from the
 * app component, as in ActivityInjector.
 */
public final class MiniPlayerInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent component;

  /** The host's map, built anew on each get(). */
  public final Provider<DispatchingAndroidInjector<Object>> childInjectors;

  public MiniPlayerInjectorFactory(AppComponent component, Provider<DispatchingAndroidInjector<Object>> childInjectors) {
    this.component = component;
    this.childInjectors = childInjectors;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Any other callback type fails here with ClassCastException.
    MiniPlayerFragment checked = (MiniPlayerFragment) callbacks;
    return instance -> {
      MiniPlayerFragment fragment = (MiniPlayerFragment) instance;
      fragment.childFragmentInjector = childInjectors.get();
      fragment.presenter = new MiniPlayerPresenter(component.pushModule.get());
      fragment.audioSession = component.pushModule.get();
      fragment.miniPlayerVisibilityManager = component.sessionRepositoryProvider.get();
      fragment.motionEventsBridge = component.hashProvider.get();
    };
  }
}
