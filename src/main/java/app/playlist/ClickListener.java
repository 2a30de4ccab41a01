/*
 * Makes the given MediaDetailsFragment reload each time the view it is attached to is clicked.
 */
package app.playlist;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
  public final MediaDetailsFragment owner;

  public ClickListener(MediaDetailsFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    owner.reload();
  }
}
