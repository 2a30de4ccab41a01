/*
 * Fills a MiniPlayerFragment's fields with a child fragment injector from the
 * ForgotPasswordComponent and four values from app component providers.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;
import app.miniplayer.MiniPlayerFragment;
import app.miniplayer.MiniPlayerPresenter;

public final class CallbackInjectorImpl implements AndroidInjector<ComponentCallbacks> {
    public final AppComponent component;
    public final ForgotPasswordComponent module;

    public CallbackInjectorImpl(AppComponent appComponent, ForgotPasswordComponent forgotPasswordComponent) {
        component = appComponent;
        module = forgotPasswordComponent;
    }

    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) componentCallbacks;
        // The child fragment injector is obtained from the host component's androidInjector() on
        // each inject call.
        miniPlayerFragment.childFragmentInjector = module.androidInjector();
        // pushModule.get() is called twice, once for the presenter and once for audioSession;
        // whether both calls return one instance depends on how that provider is scoped.
        miniPlayerFragment.presenter = new MiniPlayerPresenter(component.pushModule.get());
        miniPlayerFragment.audioSession = component.pushModule.get();
        miniPlayerFragment.miniPlayerVisibilityManager = component.sessionRepositoryProvider.get();
        miniPlayerFragment.motionEventsBridge = component.hashProvider.get();
    }
}
