/*
 * Works in one of two modes. In mode 1 it keeps a ConsentStatus for each ConsentType in an
 * EnumMap. In mode 0 it injects a FirebaseMessagingService from an AppComponent. The setters cast
 * values to EnumMap and inject casts it to AppComponent, so each works only on an instance from
 * the matching constructor.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.consent.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType;
import app.notification.NotificationsManager;

import java.util.EnumMap;

import zumba.com.syncplay.firebase.messaging.FirebaseMessagingService;

public final class ConsentSettings implements AndroidInjector<ComponentCallbacks> {
  /**
   * 1 when values holds an EnumMap of consents and 0 when it holds an AppComponent; toString
   * branches on it.
   */
  public final int mode;

  public final Object values;

  public ConsentSettings() {
    this.mode = 1;
    this.values = new EnumMap<>(ConsentType.class);
  }

  public ConsentSettings(AppComponent appComponent) {
    this.mode = 0;
    this.values = appComponent;
  }

  /**
   * Maps a numeric code to a ConsentStatus and stores it for the type, replacing any earlier
   * entry. Example: code -10 stores MANIFEST, while an unlisted code such as 5 stores UNSET.
   */
  public void setConsentFromCode(ConsentType consent, int code) {
    ConsentStatus status;
    switch (code) {
      case -30:
        status = ConsentStatus.TCF;
        break;
      case -20:
        status = ConsentStatus.API;
        break;
      case -10:
        status = ConsentStatus.MANIFEST;
        break;
      case 0:
        status = ConsentStatus.API;
        break;
      case 30:
        status = ConsentStatus.INITIALIZATION;
        break;
      default:
        status = ConsentStatus.UNSET;
        break;
    }
    ((EnumMap) values).put(consent, status);
  }

  @Override
  public void inject(ComponentCallbacks input0) {
    final FirebaseMessagingService instance = (FirebaseMessagingService) input0;
    // Needs a mode 0 instance; on a mode 1 instance values is an EnumMap and this cast throws.
    instance.userPreferences = ((AppComponent) values).retrofitProvider.get();

    // Each inject gives the service a new NotificationsManager.
    instance.notificationsManager = new NotificationsManager();
  }

  public void setConsent(ConsentType consent, ConsentStatus status) {
    ((EnumMap) values).put(consent, status);
  }

  @Override
  public String toString() {
    switch (mode) {
      case 1:
        // Writes the digit 1, then one status code per ConsentType in enum order. Example: with
        // two types, the first mapped to API and the second missing, the result is "1" plus
        // API.code plus UNSET.code.
        final StringBuilder b = new StringBuilder("1");
        for (ConsentType consent : ConsentType.values()) {
          ConsentStatus status = (ConsentStatus) ((EnumMap) values).get(consent);
          if (status == null) {
            status = ConsentStatus.UNSET;
          }
          b.append(status.code);
        }
        return b.toString();
      default:
        // Mode 0 falls back to Object's default string.
        return super.toString();
    }
  }

  /**
   * putAll copies the entries into a new EnumMap, so later changes to the argument do not reach
   * this object.
   */
  public ConsentSettings(EnumMap<ConsentType, ConsentStatus> consents) {
    this.mode = 1;
    this.values = new EnumMap<>(ConsentType.class);
    ((EnumMap) values).putAll(consents);
  }
}
