/*
 * Holds one name and its string value.
 */
package unnamed;

import cn.ralrotra.client2177676.view.ActionView;

public final class NamedValue
{
  public String name;
  public String value;

  public NamedValue(ActionView actionView, String name, String value)
  {
    this.name = name;
    this.value = value;
  }
}
