/*
 * Keeps one map place's card and the views that show it in private fields. Static getters and
 * setters take the activity as their first argument, so code outside the class can fill and read
 * them. onCreate reads the card and works out the icon size before it adds MapCardView. loadCard
 * then posts MapCardLoader to the activity's handler, so the loading runs later on the main thread
 * instead of inside the caller.
 */
package cn.ralrotra.client2177676;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ContentPage;
import unnamed.MapCardLoader;
import unnamed.MapCardView;

/**
 * The card of a place on the map (extra "mapitem", from a map marker's action of type 16): its
 * icon, title, address, branches and phone; a tap on the call area opens the dialer.
 */
public class MapCardActivity extends BaseActivity {
	private ContentPage.Location card;
	private ImageView iconView;
	private TextView titleView;
	private TextView addressView;
	private TextView branchesView;
	private TextView phoneView;
	private RelativeLayout callContainer;
	private int imageSize;
	/**
	 * Created while the activity is constructed on the main thread, so it posts to the main
	 * looper. Anything posted through loadCard runs only after the current message, such as an
	 * onCreate in progress, has finished.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null when the intent has no "mapitem" extra, and getCard then returns null. An extra of
		// another type fails here with a ClassCastException.
		card = (ContentPage.Location) getIntent().getSerializableExtra("mapitem");
		// the icon's side in the card layout (64dp)
		imageSize = (int) (64 * getResources().getDisplayMetrics().density);
		// Added last, so card and imageSize already hold their values for anything the view reads
		// while it is being built.
		contentLayout.addView(new MapCardView(this, this));
	}

	/** Fills the card once its views are in place. */
	public static void loadCard(MapCardActivity activity) {
		activity.handler.post(new MapCardLoader(activity));
	}

	public static ContentPage.Location getCard(MapCardActivity activity) {
		return activity.card;
	}

	/**
	 * Width and height both return the one side, so the icon is square: at a density of 2 both are
	 * 128 pixels.
	 */
	public static int getImageWidth(MapCardActivity activity) {
		return activity.imageSize;
	}

	public static int getImageHeight(MapCardActivity activity) {
		return activity.imageSize;
	}

	public static ImageView getIconView(MapCardActivity activity) {
		return activity.iconView;
	}

	public static void setIconView(MapCardActivity activity, ImageView view) {
		activity.iconView = view;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.titleView;
	}

	public static void setTitleView(MapCardActivity activity, TextView view) {
		activity.titleView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getBranchesView(MapCardActivity activity) {
		return activity.branchesView;
	}

	public static void setBranchesView(MapCardActivity activity, TextView view) {
		activity.branchesView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static RelativeLayout getCallContainer(MapCardActivity activity) {
		return activity.callContainer;
	}

	public static void setCallContainer(MapCardActivity activity, RelativeLayout view) {
		activity.callContainer = view;
	}
}
