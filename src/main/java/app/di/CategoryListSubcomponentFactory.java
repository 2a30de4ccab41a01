/*
 * Builds a CategorySubcomponent for each CategoriesListFragment. It pairs the app and activity
 * components with a fresh ArgsModule and with the fragment itself, which the subcomponent's
 * category providers read.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.categories.CategoriesListFragment;

public final class CategoryListSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public CategoryListSubcomponentFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    CategoriesListFragment instance = (CategoriesListFragment) callbacks;
    // Each fragment gets its own ArgsModule, and the subcomponent built here is not reused by this
    // factory.
    CategoriesListFragment.ArgsModule argsModule = new CategoriesListFragment.ArgsModule();
    return new CategorySubcomponent(
        appComponent, activityComponent, argsModule, instance);
  }
}
