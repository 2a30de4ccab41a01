/*
 * Maps the playlist naming layout to a card, a name field and the OK and cancel views. bind looks
 * up the four ids under the root in a fixed order, fails on the first missing one, and passes the
 * results to the private constructor. The constructor only stores them, so each view is found
 * exactly once.
 */
package zumba.com.syncplay.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zumba.com.syncplay.R;

/**
 * The playlist name step (layout fragment_playlist_name): the card with the name field and the
 * OK and cancel buttons.
 */
public final class FragmentPlaylistNameBinding implements ViewBinding {
    @NonNull private final View rootView;
    /**
     * The OK, cancel and card fields are typed as plain View, so any view type in the layout fits.
     */
    @NonNull public final View playlistNameCard;
    @NonNull public final EditText playlistNameEt;
    @NonNull public final View playlistNameOk;
    @NonNull public final View playlistNameCancel;

    private FragmentPlaylistNameBinding(@NonNull View rootView, @NonNull View card, @NonNull EditText nameEt,
            @NonNull View ok, @NonNull View cancel) {
        this.rootView = rootView;
        this.playlistNameCard = card;
        this.playlistNameEt = nameEt;
        this.playlistNameOk = ok;
        this.playlistNameCancel = cancel;
    }

    /** Binds the views under rootView; a missing one fails with its resource name. */
    @NonNull
    public static FragmentPlaylistNameBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.playlist_name_card, R.id.playlist_name_et, R.id.playlist_name_ok, R.id.playlist_name_cancel};
        // views[i] holds the result for ids[i], so the constructor arguments below depend on the
        // order of ids.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // ViewBindings.findChildViewById searches the views under the root, so an id set on
            // the root itself would not be matched.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first missing id, and that id's resource name goes into
                // the message.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Only the name field is cast, to EditText, which throws ClassCastException if
        // playlist_name_et is another type; the others stay plain View.
        return new FragmentPlaylistNameBinding(rootView, views[0], (EditText) views[1], views[2], views[3]);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
