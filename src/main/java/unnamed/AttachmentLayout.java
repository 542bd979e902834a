/*
 * Inflates the attachment row layout into itself and exposes its two side panels, its thumbnail
 * and its remove button as public fields. Callers fill these fields and wire them up.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2177676.view.ActionView;
import cn.ralrotra.client2177676.R;

public final class AttachmentLayout extends LinearLayout
{
  public RelativeLayout leftPanel;
  public RelativeLayout rightPanel;
  public ImageView thumbnail;
  public Button removeButton;

  public AttachmentLayout(ActionView actionView, Context context)
  {
    super(context);
    // Inflating with this as the root attaches the layout's children to this LinearLayout, which
    // lets the findViewById calls below find them.
    inflate(context, R.layout.attachment_layout, this);
    this.leftPanel = ((RelativeLayout)findViewById(R.id.attachment_left));
    this.rightPanel = ((RelativeLayout)findViewById(R.id.attachment_right));
    this.thumbnail = ((ImageView)findViewById(R.id.attachment_thumbnail));
    this.removeButton = ((Button)findViewById(R.id.attachment_remove));
  }
}
