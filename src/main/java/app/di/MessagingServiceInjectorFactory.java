/*
 * Factory that, for a FirebaseMessagingService, returns a new ConsentSettings built from the
 * stored AppComponent.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import zumba.com.syncplay.firebase.messaging.FirebaseMessagingService;

public final class MessagingServiceInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent component;

   public MessagingServiceInjectorFactory(AppComponent component) {
      this.component = component;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // The cast only checks type, throwing ClassCastException for any other callbacks; the
      // service itself is not passed on.
      FirebaseMessagingService service = (FirebaseMessagingService)callbacks;
      return new ConsentSettings(this.component);
   }
}
