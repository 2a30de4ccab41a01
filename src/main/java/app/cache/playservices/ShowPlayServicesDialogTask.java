/*
 * Shows the Play services error dialog for the stored code on the checker's activity. Closing it
 * hands control to PlayServicesDismissListener, which checks again.
 */
package app.cache.playservices;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowPlayServicesDialogTask implements Function0 {
    public final PlayServicesChecker host;

    public final int requestCode;

    public ShowPlayServicesDialogTask(PlayServicesChecker playServicesChecker, int requestCode) {
        this.host = playServicesChecker;
        this.requestCode = requestCode;
    }



    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PlayServicesChecker playServicesChecker = this.host;
        // Passes the stored code as the error code and 2934 as the request code.
        Dialog dialog = playServicesChecker.googleApiAvailability.getErrorDialog(playServicesChecker.activity, this.requestCode, 2934, null);
        // getErrorDialog returns null when the code has no resolution dialog; then nothing is
        // shown and no second check runs, and Unit is returned either way.
        if (dialog != null) {
            dialog.setOnDismissListener(new PlayServicesDismissListener(playServicesChecker));
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
