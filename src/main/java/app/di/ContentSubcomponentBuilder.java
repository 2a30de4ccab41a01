/*
 * A factory that makes one ContentInjectorImpl per CrossfadeDialog, sharing the AppComponent and
 * host module it was built with.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import crossfade.CrossfadeDialog;

public final class ContentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final MainActivityInjector module;

  public ContentSubcomponentBuilder(AppComponent appComponent, MainActivityInjector module) {
    this.appComponent = appComponent;
    this.module = module;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks instance) {
    CrossfadeDialog dialog = (CrossfadeDialog) instance;
    // A new CrossfadeDialog.Module per call keeps each dialog's cached id apart; the cast throws
    // for any other input.
    return new ContentInjectorImpl(appComponent, module, new CrossfadeDialog.Module(), dialog);
  }
}
