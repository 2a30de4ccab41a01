package app.di;

import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.webview.PdfViewerActivity;

public final class PdfViewerSubcomponentFactory implements dagger.android.a_2.b_2 {
  public final AppComponent appComponent;

  public PdfViewerSubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
    PdfViewerActivity instance = (PdfViewerActivity) callbacks;
    // The activity instance is handed to the injector, so each PdfViewerActivity gets its own.
    return new PdfViewerActivityInjector(appComponent, instance);
  }
}
