/*
 * Holds the views of the playlist bottom sheet so callers can reach them as fields instead of
 * looking each one up. The public constructor only stores the views it is given, in the order they
 * are passed. It does not find them in a layout, and the caller does that work. The root is a
 * public field typed as CoordinatorLayout, and getRoot also returns it as a plain View.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/bottom_sheet_playlist (app.playlist3.PlaylistBottomSheet builds it).
 */
public final class BottomSheetPlaylistBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final TextView playlistBsTitle;
    @NonNull
    public final TextView playlistBsClone;
    @NonNull
    public final FrameLayout playlistBsSheet;
    @NonNull
    public final TextView playlistBsCrossfade;
    @NonNull
    public final TextView playlistBsDelete;
    @NonNull
    public final TextView playlistBsEdit;
    @NonNull
    public final TextView playlistBsRename;
    /**
     * A nested binding, so the progress views are reached through this binding's own fields rather
     * than directly on the bottom sheet binding.
     */
    @NonNull
    public final FramePairBinding progressContainer;

    public BottomSheetPlaylistBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView playlistBsTitle,
            @NonNull TextView playlistBsClone, @NonNull FrameLayout playlistBsSheet,
            @NonNull TextView playlistBsCrossfade, @NonNull TextView playlistBsDelete,
            @NonNull TextView playlistBsEdit, @NonNull TextView playlistBsRename,
            @NonNull FramePairBinding progressContainer) {
        this.rootView = rootView;
        this.playlistBsTitle = playlistBsTitle;
        this.playlistBsClone = playlistBsClone;
        this.playlistBsSheet = playlistBsSheet;
        this.playlistBsCrossfade = playlistBsCrossfade;
        this.playlistBsDelete = playlistBsDelete;
        this.playlistBsEdit = playlistBsEdit;
        this.playlistBsRename = playlistBsRename;
        this.progressContainer = progressContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as the public rootView field.
        return rootView;
    }
}
