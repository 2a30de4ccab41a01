/*
 * Provider whose get builds a new injector factory on every call, chosen by caseId: 0 casts the
 * owner to AppComponent and wraps its component in a MessagingServiceInjectorFactory.
 */
package app.di;

import app.di.providers.Provider;
import dagger.android.a_2;

public final class DelegatingProvider implements Provider {
  public final int caseId;

  public final a_2 owner;

  public DelegatingProvider(a_2 owner, int caseId) {
    this.caseId = caseId;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    switch(caseId) {
      case 0:
        return new MessagingServiceInjectorFactory(((AppComponent) owner).component);
      // Every caseId other than 0 lands here, so the owner must then be a LoginComponent or the
      // casts throw ClassCastException.
      default:
        return new ServiceInjectorFactory2(((LoginComponent) owner).appComponent, ((LoginComponent) owner).module);
    }
  }
}
