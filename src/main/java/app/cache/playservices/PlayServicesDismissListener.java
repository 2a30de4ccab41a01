/*
 * Runs when the Play services error dialog closes: it checks availability again on the checker's
 * activity, logs the result code and reports it to the checker's callback. The check is repeated
 * at dismissal, so the reported code is the one after the dialog.
 */
package app.cache.playservices;

import app.tasks.TextConcat;

import app.logging.AppLogger;
import app.player.ui.ReportFilter;

import app.adapters3.TransportHelper;

import app.dispatch2.StringFormatter;

import android.content.DialogInterface;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class PlayServicesDismissListener implements DialogInterface.OnDismissListener {
    public final PlayServicesChecker host;

    public PlayServicesDismissListener(PlayServicesChecker playServicesChecker) {
        this.host = playServicesChecker;
    }



    @Override 
    public final void onDismiss(DialogInterface dialogInterface) {
        PlayServicesChecker playServicesChecker = this.host;
        int resultCode = playServicesChecker.googleApiAvailability.isGooglePlayServicesAvailable(playServicesChecker.activity, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        AppLogger logger = AppLogger.INSTANCE;
        String message = TextConcat.prefixed(resultCode, "Play services result code after user action: ");
        // The throwable goes to Crashlytics only when it is not suppressed, but
        // TransportHelper.report receives it either way.
        boolean suppressed = ReportFilter.isSuppressed(null);
        Throwable throwable = new Throwable(StringFormatter.concat("TAG: PlayServicesHelper , message: ", message, " , throwable message: "), null);
        if (!suppressed) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
        TransportHelper.report(throwable, logger, "PlayServicesHelper", "tag");
        // 0 is the Play services success code and leads to onSuccess; any other code goes to
        // onError with that code.
        if (resultCode != 0) {
            playServicesChecker.callback.onError(resultCode);
        } else {
            playServicesChecker.callback.onSuccess();
        }
    }
}
