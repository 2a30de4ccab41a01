package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** An empty video slot: the element's name and its category's prefix label. */
public final class VideoInfoBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout itemVideoEmptyTemplateRoot;
    @NonNull public final TextView textOne;
    @NonNull public final TextView textTwo;

    public VideoInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.itemVideoEmptyTemplateRoot = container;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    /** The two text lines by their layout ids (text_one: the element, text_two: its prefix). */
    @NonNull
    public TextView getText_one() {
        return textOne;
    }

    @NonNull
    public TextView getText_two() {
        return textTwo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
