/*
 * Creates a CallbackInjectorImpl for a MiniPlayerFragment hosted under a ForgotPasswordComponent.
 * The new injector receives only the two components, and the fragment reaches it later through
 * inject. Any argument that is not a MiniPlayerFragment fails the cast with ClassCastException.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;
import app.miniplayer.MiniPlayerFragment;

public final class CallbackInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
    public final AppComponent component;
    public final ForgotPasswordComponent module;

    public CallbackInjectorFactory(AppComponent appComponent, ForgotPasswordComponent forgotPasswordComponent) {
        component = appComponent;
        module = forgotPasswordComponent;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) componentCallbacks;
        return new CallbackInjectorImpl(component, module);
    }
}
