package zumba.com.syncplay.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zumba.com.syncplay.R;

/**
 * The "playing on another device" dialog (layout dialog_switch_device): its message and the
 * continue and switch buttons (the field names keep the layout ids' spelling).
 */
public final class DialogSwitchDeviceBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView switchDevideDialogMessage;
    @NonNull public final Button switchDevideDialogContinueBtn;
    @NonNull public final Button switchDevideDialogSwitchBtn;

    private DialogSwitchDeviceBinding(@NonNull View rootView, @NonNull TextView message,
            @NonNull Button continueBtn, @NonNull Button switchBtn) {
        this.rootView = rootView;
        this.switchDevideDialogMessage = message;
        this.switchDevideDialogContinueBtn = continueBtn;
        this.switchDevideDialogSwitchBtn = switchBtn;
    }

    /** Binds the views under rootView; a missing one fails with its resource name. */
    @NonNull
    public static DialogSwitchDeviceBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.switch_devide_dialog_message, R.id.switch_devide_dialog_continue_btn, R.id.switch_devide_dialog_switch_btn};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new DialogSwitchDeviceBinding(rootView, (TextView) views[0], (Button) views[1], (Button) views[2]);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
