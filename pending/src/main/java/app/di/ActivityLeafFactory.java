/*
 * Supplies, on each get(), a fresh PdfViewerInjectorFactory built from the PDF viewer injector's
 * app component and its self reference.
 */
package app.di;

import inject.Provider2;

public final class ActivityLeafFactory implements Provider2<Object> {
  public final PdfViewerActivityInjector component;

  public ActivityLeafFactory(PdfViewerActivityInjector component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new PdfViewerInjectorFactory(component.appComponent, component.self);
  }
}
