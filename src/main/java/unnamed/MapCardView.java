/*
 * Inflates the map card layout, registers each of its views with the activity through static
 * setters, then asks the activity to load the card.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2177676.MapCardActivity;
import cn.ralrotra.client2177676.R;

public final class MapCardView extends LinearLayout {

	public MapCardView(MapCardActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.mapcard, this);
		// MapCardLoader reads these views through the matching getters; all six are set here
		// before loadCard is called.
		MapCardActivity.setIconView(activity, (ImageView) this.findViewById(R.id.mapcard_icon));
		MapCardActivity.setTitleView(activity, (TextView) this.findViewById(R.id.mapcard_label));
		MapCardActivity.setAddressView(activity, (TextView) this.findViewById(R.id.mapcard_addr));
		MapCardActivity.setBranchesView(activity, (TextView) this.findViewById(R.id.mapcard_subbranches));
		MapCardActivity.setPhoneView(activity, (TextView) this.findViewById(R.id.mapcard_tel));
		MapCardActivity.setCallContainer(activity, (RelativeLayout) this.findViewById(R.id.call_container));
		MapCardActivity.loadCard(activity);
	}

}
