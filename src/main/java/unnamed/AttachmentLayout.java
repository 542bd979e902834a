package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2177676.view.ActionView;

public final class AttachmentLayout extends LinearLayout
{
  public RelativeLayout leftPanel;
  public RelativeLayout rightPanel;
  public ImageView thumbnail;
  public Button removeButton;

  public AttachmentLayout(ActionView paramActionView, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903043, this);
    this.leftPanel = ((RelativeLayout)findViewById(2131296274));
    this.rightPanel = ((RelativeLayout)findViewById(2131296277));
    this.thumbnail = ((ImageView)findViewById(2131296272));
    this.removeButton = ((Button)findViewById(2131296273));
  }
}
