/*
 * Keeps a composer's character counter in step with its text. When the text grows past 140
 * characters, it cuts the text back to 140 and turns the counter red.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2177676.view.ActionView;
import cn.ralrotra.client2177676.R;

public final class CharCountWatcher
  implements TextWatcher
{
  private ActionView view;
  private ComposerLayout holder;

  public CharCountWatcher(ActionView view, ComposerLayout holder)
  {
    this.view = view;
    this.holder = holder;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // The counter shows the current length followed by a suffix string; for example, 12 characters
    // give "12" plus the suffix.
    this.holder.counter.setText(this.holder.editText.getText().length() + this.view.getResources().getString(R.string.counter_suffix));
    if (this.holder.editText.getText().length() > 140)
    {
      // setText re-enters this method with the 140-character text, which resets the counter to 140
      // in the normal colour. The red colour set next, back in the outer call, is what remains.
      this.holder.editText.setText(this.holder.editText.getText().subSequence(0, 140));
      this.holder.counter.setTextColor(Color.RED);
      return;
    }
    this.holder.counter.setTextColor(this.view.getResources().getColor(R.color.counter_text));
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
    if (this.holder.editText.getText().length() > 140)
      this.holder.editText.getText().subSequence(0, 140);
  }
}
