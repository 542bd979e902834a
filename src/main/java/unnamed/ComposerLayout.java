package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2177676.view.ActionView;

public final class ComposerLayout extends LinearLayout
{
  public ImageView image;
  public Button sendButton;
  public EditText editText;
  public TextView counter;

  public ComposerLayout(ActionView paramActionView, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903042, this);
    this.image = ((ImageView)findViewById(2131296267));
    this.sendButton = ((Button)findViewById(2131296268));
    this.editText = ((EditText)findViewById(2131296269));
    this.counter = ((TextView)findViewById(2131296270));
  }
}
