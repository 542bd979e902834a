/*
 * Inflates the composer layout into itself and exposes its image, send button, text field and
 * character counter as public fields. CharCountWatcher reads editText and counter from an instance
 * of this class to count and limit the text.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2177676.view.ActionView;
import cn.ralrotra.client2177676.R;

public final class ComposerLayout extends LinearLayout
{
  public ImageView image;
  public Button sendButton;
  public EditText editText;
  public TextView counter;

  public ComposerLayout(ActionView actionView, Context context)
  {
    super(context);
    inflate(context, R.layout.composer_layout, this);
    this.image = ((ImageView)findViewById(R.id.composer_image));
    this.sendButton = ((Button)findViewById(R.id.composer_send));
    this.editText = ((EditText)findViewById(R.id.composer_edit));
    this.counter = ((TextView)findViewById(R.id.composer_counter));
  }
}
