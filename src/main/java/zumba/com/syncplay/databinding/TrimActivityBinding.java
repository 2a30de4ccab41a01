package zumba.com.syncplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.skyfishjy.library.RippleBackground;

import zumba.com.syncplay.R;

/**
 * The trim screen (layout trim_activity): the header with the range text, the trim bar (the
 * song's progress with the two sliders), the save and cancel actions and the progress shown while
 * saving.
 */
public final class TrimActivityBinding implements ViewBinding {

    /** The trim bar: the progress of the song and the start and end sliders with their ripples. */
    public static final class TrimProgress {
        @NonNull public final View root;
        @NonNull public final SeekBar trimSeekBar;
        @NonNull public final RippleBackground leftRipple;
        @NonNull public final RippleBackground rightRipple;
        @NonNull public final View leftSlider;
        @NonNull public final View rightSlider;

        TrimProgress(@NonNull View root) {
            this.root = root;
            this.trimSeekBar = root.findViewById(R.id.trim_seek_bar);
            this.leftRipple = root.findViewById(R.id.trim_left_ripple);
            this.rightRipple = root.findViewById(R.id.trim_right_ripple);
            this.leftSlider = root.findViewById(R.id.trim_left_slider);
            this.rightSlider = root.findViewById(R.id.trim_right_slider);
        }
    }

    /** The progress shown while the trim is saved. */
    public static final class Progress {
        @NonNull public final ProgressBar baseProgress;

        Progress(@NonNull ProgressBar baseProgress) {
            this.baseProgress = baseProgress;
        }
    }

    @NonNull private final View rootView;
    @NonNull public final View trimTopHeader;
    @NonNull public final TextView trimSubtitle;
    @NonNull public final TrimProgress trimProgress;
    @NonNull public final View trimActions;
    @NonNull public final Button trimSave;
    @NonNull public final Button trimCancel;
    @NonNull public final Progress progress;

    private TrimActivityBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.trimTopHeader = rootView.findViewById(R.id.trim_top_header);
        this.trimSubtitle = rootView.findViewById(R.id.trim_subtitle);
        this.trimProgress = new TrimProgress(rootView.findViewById(R.id.trim_progress));
        this.trimActions = rootView.findViewById(R.id.trim_actions);
        this.trimSave = rootView.findViewById(R.id.trim_save);
        this.trimCancel = rootView.findViewById(R.id.trim_cancel);
        this.progress = new Progress(rootView.findViewById(R.id.trim_base_progress));
    }

    @NonNull
    public static TrimActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.trim_activity, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new TrimActivityBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
