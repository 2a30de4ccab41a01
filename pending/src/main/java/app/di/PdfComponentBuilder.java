/*
 * Creates an injector for a PdfViewerHost: each create call returns a new PdfViewerHostInjector
 * built from the app and activity components stored at construction.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import pdf.PdfViewerHost;

public final class PdfComponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent appComponent;
   public final ActivityComponent parentComponent;

   public PdfComponentBuilder(AppComponent appComponent, ActivityComponent parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // An argument that is not a PdfViewerHost throws ClassCastException here, before the
      // injector is made.
      PdfViewerHost host = (PdfViewerHost) callbacks;
      return new PdfViewerHostInjector(this.appComponent, this.parentComponent);
   }
}
