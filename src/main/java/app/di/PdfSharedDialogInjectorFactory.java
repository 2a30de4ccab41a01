package app.di;

import javax.inject.Provider;
import dagger.android.AndroidInjector;

/**
 * The MiniPlayerFragment entry of PdfViewerActivityInjector's map: each get() builds a
 * MiniPlayerInjectorFactory whose fragments resolve their children through the PDF activity's own
 * dispatching injector.
 */
public final class PdfSharedDialogInjectorFactory implements Provider<AndroidInjector.Factory<?>> {
  public final PdfViewerActivityInjector source;

  public PdfSharedDialogInjectorFactory(PdfViewerActivityInjector source) {
    this.source = source;
  }

  @Override
  public final AndroidInjector.Factory<?> get() {
    // The source's fields are read at call time, not at construction.
    return new MiniPlayerInjectorFactory(source.appComponent, source::androidInjector);
  }
}
