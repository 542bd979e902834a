/*
 * List adapter that shows PaylistActivity's payChannels as rows, each with a logo and a label, and
 * attaches a click listener to each row. It holds a reference to the activity's list rather than a
 * copy, so its count and items follow that list.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2177676.PaylistActivity;
import cn.ralrotra.client2177676.R;

import java.util.ArrayList;

public final class PayChannelAdapter extends BaseAdapter {
    final PaylistActivity activity;
    ArrayList items;
    Context context;
    private LayoutInflater inflater;
    
    public PayChannelAdapter (PaylistActivity activity, Context context) {
        this.activity = activity;
        this.items = activity.payChannels;
        this.context = context;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public final int getCount () {
      return items.size();
    }
  
    @Override
    public final Object getItem (int position) {
      return items.get(position);
    }
  
    @Override
    public final long getItemId (int position) {
      // The position doubles as the id, so an id stays stable only while the list order does.
      return position;
    }
  
    @Override
    public final View getView (int position, View convertView,
                         ViewGroup parent) {
      // A fresh row is inflated on every call, and convertView is never reused.
      convertView = inflater.inflate(R.layout.pay_channel_item, null);
      ImageView logoView = (ImageView) convertView.findViewById(R.id.row_icon);
      TextView labelView = (TextView) convertView.findViewById(R.id.pay_channel_label);
      Resources res = activity.getResources();
      // The logo is looked up by name: logoId 2 resolves the drawable paylogo_2. An unknown name
      // makes getIdentifier return 0.
      int logoResId = res.getIdentifier("paylogo_" + ((PayChannel) items.get(position)).logoId, "drawable", activity.getPackageName());
      logoView.setImageResource(logoResId);
      labelView.setText(((PayChannel) items.get(position)).label);
      // Each row gets its own listener bound to this position.
      convertView.setOnClickListener(new PayChannelClickListener(
              this, position));
      return convertView;
    }
  
 
}
