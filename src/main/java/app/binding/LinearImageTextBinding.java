/*
 * Binds a LinearLayout holding three ImageViews and a TextView. It is built either by the
 * constructor or by bind, which looks each child up by id and throws when one is absent. Three
 * getters return the images under title-badge names, and getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearImageTextBinding implements ViewBinding {
    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final TextView text;

    @NonNull
    public final LinearLayout rootView;

    public LinearImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull TextView text) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.text = text;
    }

    /**
     * The icon beside the title (imageTwo).
     */
    @NonNull
    public ImageView getTitleWithIconIv() {
        return imageTwo;
    }

    /**
     * The exclusive badge beside the title (imageOne).
     */
    @NonNull
    public ImageView getTitleWithIconExclusiveIv() {
        return imageOne;
    }

    /**
     * The pre-release badge beside the title (imageThree).
     */
    @NonNull
    public ImageView getTitleWithIconPreReleaseIv() {
        return imageThree;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Looks up the four children in the order imageOne, imageTwo, imageThree, text. The cast to
     * LinearLayout happens only after all four are found, so a missing child is reported before a
     * wrong root type would show up as ClassCastException.
     */
    @NonNull
    public static LinearImageTextBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding the id just tried. For example, if
        // imageOne and imageTwo are found but imageThree is not, id keeps the third value and the
        // message names that view.
        missingId: {
            id = 2131362749;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = 2131362750;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = 2131362751;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = 2131362752;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new LinearImageTextBinding((LinearLayout) rootView, imageOne, imageTwo,
                    imageThree, text);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
