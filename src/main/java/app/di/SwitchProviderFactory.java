/*
 * Returns a new factory picked by switchId. Index 0 gives a MiniPlayerInjectorFactory for an
 * AppSubcomponentRoot owner; any other index gives a PlayerComponentBuilder for an
 * ActivityComponent owner.
 */
package app.di;

import javax.inject.Provider;
import dagger.android.AndroidInjector;

public final class SwitchProviderFactory implements Provider {
  public final int switchId;

  public final AndroidInjector owner;

  public SwitchProviderFactory(AndroidInjector owner, int switchId) {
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
          // A method reference is passed rather than a built injector, so the map is built only
          // when the mini player factory invokes it, and built anew on each invocation.
          return new MiniPlayerInjectorFactory(root.appComponent, root.self::createInjectorMap);
        }
      default:
        {
          ActivityComponent component = (ActivityComponent) owner;
          return new PlayerComponentBuilder(component.appComponent, component.self);
        }
    }
  }
}
