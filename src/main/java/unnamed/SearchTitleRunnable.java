package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2177676.R;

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
    ((TextView)this.host.activity.findViewById(R.id.main_title)).setText(this.host.activity.getString(R.string.searching_prefix) + "\"" + this.query + "\"...");
  }
}
