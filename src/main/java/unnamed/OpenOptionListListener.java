/*
 * Opens the option list activity from the adapter's activity. It passes "isExtends" as true and
 * the home data's hideAccount flag as "HideAccount".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.OptionListActivity;
import cn.ralrotra.client2177676.main;

final class OpenOptionListListener
  implements View.OnClickListener
{
  private ItemAdapter adapter;

  OpenOptionListListener(ItemAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity, OptionListActivity.class);
    intent.putExtra("isExtends", true);
    intent.putExtra("HideAccount", main.getHomeData(this.adapter.activity).hideAccount);
    this.adapter.activity.startActivity(intent);
  }
}
