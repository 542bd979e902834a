package unnamed;

import android.widget.TextView;

final class SearchTitleRunnable
  implements Runnable
{
  private ActivityHost host;
  private String query;

  SearchTitleRunnable(ActivityHost paramActivityHost, String paramString)
  {
    this.host = paramActivityHost;
    this.query = paramString;
  }

  @Override
  public final void run()
  {
    ((TextView)this.host.activity.findViewById(2131296460)).setText(this.host.activity.getString(2131165263) + "\"" + this.query + "\"...");
  }
}
