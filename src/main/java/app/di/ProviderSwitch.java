/*
 * Returns a new injector factory whose kind depends on switchId. Index 0 gives a
 * MediaSubcomponentFactory for an AppSubcomponentRoot owner. Any other index gives an
 * ActivityInjectorFactory3 for an ActivityComponent owner whose self is a MainActivityInjector.
 */
package app.di;

import javax.inject.Provider;
import dagger.android.AndroidInjector;

public final class ProviderSwitch implements Provider {
  public final int switchId;

  public final AndroidInjector owner;

  public ProviderSwitch(AndroidInjector owner, int switchId) {
    this.switchId = switchId;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    // The index selects which parent component this shared provider serves.
    switch (switchId) {
      case 0:
        {
          AppSubcomponentRoot root = (AppSubcomponentRoot) owner;
          return new MediaSubcomponentFactory(root.appComponent, root.self);
        }
      default:
        {
          // MainActivityInjector's MiniPlayerFragment entry.
          ActivityComponent component = (ActivityComponent) owner;
          // Both casts must hold for the owner passed in, otherwise ClassCastException is thrown.
          return new ActivityInjectorFactory3(component.appComponent, (MainActivityInjector) component.self);
        }
    }
  }
}
