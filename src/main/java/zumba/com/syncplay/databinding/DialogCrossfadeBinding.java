/*
 * Binds the crossfade dialog's views. bind looks up the seek bar, the time label, the cancel and
 * save views and the progress frame in that order. Only when all five are found does it build the
 * binding through the private constructor. getRoot returns the view that was passed to bind.
 */
package zumba.com.syncplay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.FramePairBinding;
import zumba.com.syncplay.R;

/**
 * Views of the crossfade dialog (layout dialog_crossfade).
 */
public final class DialogCrossfadeBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final SeekBar crossfadeDialogSeekbar;
    @NonNull
    public final TextView currentTime;
    @NonNull
    public final TextView crossfadeCancel;
    @NonNull
    public final TextView crossfadeSave;
    @NonNull
    public final FramePairBinding progress;

    private DialogCrossfadeBinding(@NonNull View rootView, @NonNull SeekBar crossfadeDialogSeekbar,
            @NonNull TextView currentTime, @NonNull TextView crossfadeCancel, @NonNull TextView crossfadeSave,
            @NonNull FramePairBinding progress) {
        this.rootView = rootView;
        this.crossfadeDialogSeekbar = crossfadeDialogSeekbar;
        this.currentTime = currentTime;
        this.crossfadeCancel = crossfadeCancel;
        this.crossfadeSave = crossfadeSave;
        this.progress = progress;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCrossfadeBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a failed lookup it names the
        // first missing view. For example, if the seek bar is found but current_time is not, id
        // still equals R.id.current_time when the exception is thrown.
        int id = R.id.crossfade_dialog_seekbar;
        // findChildViewById searches the root's children, not the root view itself.
        SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
        if (seekBar != null) {
            id = R.id.current_time;
            TextView currentTime = ViewBindings.findChildViewById(rootView, id);
            if (currentTime != null) {
                id = R.id.crossfade_cancel;
                TextView cancel = ViewBindings.findChildViewById(rootView, id);
                if (cancel != null) {
                    id = R.id.crossfade_save;
                    TextView save = ViewBindings.findChildViewById(rootView, id);
                    if (save != null) {
                        id = R.id.crossfade_progress;
                        FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
                        if (progress != null) {
                            // The single progress frame fills both slots of FramePairBinding.
                            return new DialogCrossfadeBinding(rootView, seekBar, currentTime, cancel, save,
                                    new FramePairBinding(progress, progress));
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the id left in id into
        // its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
