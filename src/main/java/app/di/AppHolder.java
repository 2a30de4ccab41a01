package app.di;

import zumba.com.syncplay.App;

/**
 * The App-level builder: seedInstance keeps the App, and build() makes the AppComponent over it.
 */
public final class AppHolder extends AppInjectorBase {
  public App app;

  @Override
  public void seedInstance(App instance) {
    app = instance;
  }

  @Override
  public AppComponent build() {
    return new AppComponent(app);
  }
}
