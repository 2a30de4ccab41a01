/*
 * Creates a PdfViewerActivityInjector bound to the app component and the given PdfViewerActivity
 * each time one is requested.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.webview.PdfViewerActivity;

public final class PdfViewerSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public PdfViewerSubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    PdfViewerActivity instance = (PdfViewerActivity) callbacks;
    // The raw cast lets the injector be returned as AndroidInjector<ComponentCallbacks>, which is
    // why the unchecked and rawtypes warnings are suppressed above.
    return (AndroidInjector) new PdfViewerActivityInjector(appComponent, instance);
  }
}
