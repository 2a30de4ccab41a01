package app.di;

import android.content.ComponentCallbacks;

import app.categories.CategoriesListFragment;

/**
 * Builds a CategorySubcomponent per CategoriesListFragment. Each one gets a new ArgsModule and the
 * activity component as parent.
 */
public final class CategoryListSubcomponentFactory implements dagger.android.a_2.b_2 {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public CategoryListSubcomponentFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
    CategoriesListFragment instance = (CategoriesListFragment) callbacks;
    CategoriesListFragment.ArgsModule argsModule = new CategoriesListFragment.ArgsModule();
    return new CategorySubcomponent(
        appComponent, activityComponent, argsModule, instance);
  }
}
