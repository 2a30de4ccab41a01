package app.di;

import android.content.ComponentCallbacks;

import zumba.com.syncplay.firebase.messaging.FirebaseMessagingService;

public final class MessagingServiceInjectorFactory implements dagger.android.a_2.b_2 {
   public final AppComponent component;

   public MessagingServiceInjectorFactory(AppComponent component) {
      this.component = component;
   }

   @Override
   public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
      // Throws ClassCastException for any other service; the injector is built from the component
      // alone.
      FirebaseMessagingService service = (FirebaseMessagingService)callbacks;
      return new ConsentSettings(this.component);
   }
}
