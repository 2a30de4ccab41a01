/*
 * Holds a FrameLayout root with two text views, an EditText and a nested FramePairBinding, each
 * stored unchanged by the constructor; getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EditRowBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final TextView text;
   @NonNull
   public final TextView title;
   @NonNull
   public final EditText editText;
   /**
    * A nested binding rather than a view, so its views are reached through its own fields, not
    * through getRoot here.
    */
   @NonNull
   public final FramePairBinding framePair;

   public EditRowBinding(@NonNull FrameLayout rootView, @NonNull TextView text, @NonNull TextView title, @NonNull EditText editText, @NonNull FramePairBinding framePair) {
      this.rootView = rootView;
      this.text = text;
      this.title = title;
      this.editText = editText;
      this.framePair = framePair;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }
}
