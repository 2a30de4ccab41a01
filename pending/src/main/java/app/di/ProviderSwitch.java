package app.di;

import javax.inject.Provider;
import dagger.android.AndroidInjector;

/**
 * switchId 0 needs an AppSubcomponentRoot owner (the only id kept).
 * Otherwise get() throws ClassCastException.
 */
public final class ProviderSwitch implements Provider {
  public final int switchId;

  public final AndroidInjector owner;

  public ProviderSwitch(AndroidInjector owner, int switchId) {
    this.switchId = switchId;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    // The owner must be an AppSubcomponentRoot. The other id (a FiltersFragment factory built over a
    // MainActivityInjector alone) is not kept: in this app FiltersFragment's factory needs the filters host
    // (MainSubcomponent, FragmentFactory builds it), which a MainActivityInjector is not; nothing builds that id.
    AppSubcomponentRoot root = (AppSubcomponentRoot) owner;
    return new MediaSubcomponentFactory(root.appComponent, root.self);
  }
}
