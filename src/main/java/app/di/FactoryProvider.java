/*
 * Provider whose get builds a new factory on every call, chosen by caseId: 0 casts the owner to
 * AppComponent and wraps its component in a MainActivityFactory.
 */
package app.di;

import javax.inject.Provider;
import dagger.android.AndroidInjector;

public final class FactoryProvider implements Provider {
  public final int caseId;

  public final AndroidInjector owner;

  public FactoryProvider(AndroidInjector owner, int caseId) {
    this.caseId = caseId;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    switch(caseId) {
      case 0:
        return new MainActivityFactory(((AppComponent) owner).component);
      // Every caseId other than 0 lands here, so the owner must then be a LoginComponent or the
      // casts throw ClassCastException.
      default:
        return new TipSubcomponentFactory(((LoginComponent) owner).appComponent, ((LoginComponent) owner).module);
    }
  }
}
