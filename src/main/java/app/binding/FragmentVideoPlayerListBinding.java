/*
 * Wraps the root view of the video player's list and its RecyclerView. bind looks up the list by
 * id and throws if it is missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.R;

/**
 * Binding of layout fragment_video_player_list: the video player's list of what plays next.
 */
public final class FragmentVideoPlayerListBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView videoPlayerListRecyclerView;

    public FragmentVideoPlayerListBinding(@NonNull View rootView,
            @NonNull RecyclerView videoPlayerListRecyclerView) {
        this.rootView = rootView;
        this.videoPlayerListRecyclerView = videoPlayerListRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoPlayerListBinding bind(@NonNull View rootView) {
        // findViewById also checks rootView itself, so a root that is the RecyclerView is
        // accepted.
        RecyclerView list = rootView.findViewById(R.id.video_player_list_recycler_view);
        if (list == null) {
            // The message gives the id's entry name as fixed text rather than looking it up from
            // resources.
            throw new NullPointerException("Missing required view with ID: video_player_list_recycler_view");
        }
        return new FragmentVideoPlayerListBinding(rootView, list);
    }
}
