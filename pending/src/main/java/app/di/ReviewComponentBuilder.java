package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import musiccollection.MusicCollectionFragment;

/**
 * Creates MusicCollectionFragment injectors under a RecordModule parent. A new Module is built for
 * every fragment.
 */
public final class ReviewComponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent appComponent;
   public final RecordModule parentComponent;

   public ReviewComponentBuilder(AppComponent appComponent, RecordModule parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // Any other type fails here with ClassCastException. The fragment goes to the injector along
      // with the module.
      MusicCollectionFragment fragment = (MusicCollectionFragment) callbacks;
      MusicCollectionFragment.Module module = new MusicCollectionFragment.Module();
      return new MusicMembersInjector(this.appComponent, this.parentComponent, module, fragment);
   }
}
