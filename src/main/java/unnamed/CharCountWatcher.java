package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2177676.view.ActionView;
import cn.ralrotra.client2177676.R;

public final class CharCountWatcher
  implements TextWatcher
{
  private ActionView view;
  private ComposerLayout holder;

  public CharCountWatcher(ActionView paramActionView, ComposerLayout paramComposerLayout)
  {
    this.view = paramActionView;
    this.holder = paramComposerLayout;
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    this.holder.counter.setText(this.holder.editText.getText().length() + this.view.getResources().getString(R.string.counter_suffix));
    if (this.holder.editText.getText().length() > 140)
    {
      this.holder.editText.setText(this.holder.editText.getText().subSequence(0, 140));
      this.holder.counter.setTextColor(-65536);
      return;
    }
    this.holder.counter.setTextColor(this.view.getResources().getColor(R.color.counter_text));
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
    if (this.holder.editText.getText().length() > 140)
      this.holder.editText.getText().subSequence(0, 140);
  }
}
