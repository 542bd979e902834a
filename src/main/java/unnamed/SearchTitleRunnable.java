/*
 * Shows a searching message in the activity's main title.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2177676.R;

final class SearchTitleRunnable
  implements Runnable
{
  private ActivityHost host;
  private String query;

  SearchTitleRunnable(ActivityHost host, String query)
  {
    this.host = host;
    this.query = query;
  }

  /**
   * Example: the query cats gives the searching prefix followed by "cats"..., with the query
   * wrapped in double quotes.
   */
  @Override
  public final void run()
  {
    ((TextView)this.host.activity.findViewById(R.id.main_title)).setText(this.host.activity.getString(R.string.searching_prefix) + "\"" + this.query + "\"...");
  }
}
