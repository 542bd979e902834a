/*
 * Handles the editor action key on a text field by returning false, which tells the platform the
 * action was not consumed, so its default handling runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2177676.view.ActionView;

public final class NoOpEditorActionListener
  implements TextView.OnEditorActionListener
{
  public NoOpEditorActionListener(ActionView actionView)
  {
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    return false;
  }
}
