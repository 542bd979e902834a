package unnamed;

import cn.ralrotra.client2177676.view.ActionView;

public final class NamedValue
{
  public String name;
  public String value;

  public NamedValue(ActionView paramActionView, String paramString1, String paramString2)
  {
    this.name = paramString1;
    this.value = paramString2;
  }
}
