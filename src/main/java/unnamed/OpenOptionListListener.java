package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.OptionListActivity;
import cn.ralrotra.client2177676.main;

final class OpenOptionListListener
  implements View.OnClickListener
{
  private ItemAdapter adapter;

  OpenOptionListListener(ItemAdapter paramItemAdapter)
  {
    this.adapter = paramItemAdapter;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, OptionListActivity.class);
    localIntent.putExtra("isExtends", true);
    localIntent.putExtra("HideAccount", main.getHomeData(this.adapter.activity).hideAccount);
    this.adapter.activity.startActivity(localIntent);
  }
}
