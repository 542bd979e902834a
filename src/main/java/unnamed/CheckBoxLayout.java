/*
 * Inflates the checkbox layout into itself and exposes its single checkbox as a public field.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client2177676.view.ActionView;
import cn.ralrotra.client2177676.R;

public final class CheckBoxLayout extends LinearLayout
{
  public CheckBox checkBox;

  public CheckBoxLayout(ActionView actionView, Context context)
  {
    super(context);
    inflate(context, R.layout.checkbox_layout, this);
    this.checkBox = ((CheckBox)findViewById(R.id.checkbox));
  }
}
