/*
 * Inflates one card row and binds its CardView root, image and text. The two-argument inflate
 * looks up both children and throws naming the first one that is missing. The three-argument form
 * calls it and then optionally adds the card to the parent itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public CardImageBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootCard = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }

    @NonNull
    public static CardImageBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the returned view is the inflated root rather than viewGroup;
        // viewGroup, which may be null, only supplies layout parameters.
        View rootView = layoutInflater.inflate(2131558535, viewGroup, false);
        int id;
        // Each failed lookup stores its id and breaks out of this block to the shared throw below.
        // Lookups run image first, so if both children are missing only the image id is reported.
        missingId: {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362225);
            if (imageView == null) {
                id = 2131362225;
                break missingId;
            }

            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362226);
            if (textView == null) {
                id = 2131362226;
                break missingId;
            }

            // The cast requires the layout root to be a CardView; any other root type throws
            // ClassCastException here.
            return new CardImageBinding((CardView) rootView, imageView, textView);
        }
        // getResourceName turns the stored int id into its full resource name, so the message
        // names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The same row, added to viewGroup when attachToParent is true. */
    @NonNull
    public static CardImageBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The card is always inflated unattached first; addView then attaches it only on request,
        // so viewGroup must be non-null when attachToParent is true.
        CardImageBinding binding = inflate(layoutInflater, viewGroup);
        if (attachToParent) {
            viewGroup.addView(binding.getRoot());
        }
        return binding;
    }
}
