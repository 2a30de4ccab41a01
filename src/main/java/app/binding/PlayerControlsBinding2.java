/*
 * Plain holder for a player controls frame: a title, a seek bar, current and total time labels,
 * and a nested FramePairBinding for the controls area. Nothing here looks views up; callers
 * construct it with every view, in the constructor's order, and getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlayerControlsBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView currentTime;
    @NonNull
    public final TextView totalTime;
    @NonNull
    public final FramePairBinding controlsBinding;

    public PlayerControlsBinding2(
            @NonNull FrameLayout rootLayout,
            @NonNull TextView title,
            @NonNull SeekBar seekBar,
            @NonNull TextView currentTime,
            @NonNull TextView totalTime,
            @NonNull FramePairBinding controlsBinding) {
        this.rootLayout = rootLayout;
        this.title = title;
        this.seekBar = seekBar;
        this.currentTime = currentTime;
        this.totalTime = totalTime;
        this.controlsBinding = controlsBinding;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
