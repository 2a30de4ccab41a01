package app.di;

import zumba.com.syncplay.App;

/**
 * Adds a public App field to AppInjectorBase; nothing here assigns it.
 */
public final class AppHolder extends AppInjectorBase {
  public App app;
}
