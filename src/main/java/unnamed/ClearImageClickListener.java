/*
 * Removes the chosen image from the action view: it clears the image URI, blanks the thumbnail and
 * hides the remove button, while the image layout itself stays on screen.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2177676.view.ActionView;

public final class ClearImageClickListener
  implements View.OnClickListener
{
  private ActionView view;

  public ClearImageClickListener(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionView.setImageUri(this.view, (Uri)null);
    ActionView.getImageLayout(this.view).thumbnail.setImageBitmap(null);
    ActionView.getImageLayout(this.view).removeButton.setVisibility(View.GONE);
  }
}
