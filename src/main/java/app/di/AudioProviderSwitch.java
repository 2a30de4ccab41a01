/*
 * Lazily yields an injector factory chosen by switchId. Index 0 treats the owner as an
 * AudioPlayerSubcomponentImpl and returns a ProfileSubcomponentFactory; every other index treats
 * it as an ActivityComponent and returns a FragmentComponentBuilder.
 */
package app.di;

import javax.inject.Provider;
import dagger.android.AndroidInjector;

public final class AudioProviderSwitch implements Provider {
  public final int switchId;

  public final AndroidInjector owner;

  public AudioProviderSwitch(AndroidInjector owner, int switchId) {
    this.switchId = switchId;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    // The index selects which parent component this shared provider serves.
    switch (switchId) {
      case 0:
        {
          AudioPlayerSubcomponentImpl audioComponent = (AudioPlayerSubcomponentImpl) owner;
          return new ProfileSubcomponentFactory(audioComponent.appComponent, audioComponent.self);
        }
      // The owner's runtime type must match the index, or the cast in that branch throws
      // ClassCastException.
      default:
        {
          ActivityComponent component = (ActivityComponent) owner;
          return new FragmentComponentBuilder(component.appComponent, component.self);
        }
    }
  }
}
