/*
 * Holds a LinearLayout row with start and end text views around a SeekBar, all set once.
 * PlayerControlsBinding.bind builds one from its seek bar row.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SeekBarPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView endText;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView startText;

    /**
     * Start text comes before end text; both are TextView, so swapping them compiles and shows
     * each text in the other view.
     */
    public SeekBarPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView startText,
            @NonNull TextView endText, @NonNull SeekBar seekBar) {
        this.rootLayout = rootView;
        this.startText = startText;
        this.endText = endText;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
