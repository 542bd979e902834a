/*
 * Fills the map card screen from the activity's current card. It requests the card image into the
 * icon view, sets the four text fields, makes the call row dial the card's phone and titles the
 * header with the card title.
 */
package unnamed;

import cn.ralrotra.client2177676.MapCardActivity;

public final class MapCardLoader implements Runnable  {

	final MapCardActivity activity;
	
	public MapCardLoader(final MapCardActivity _activity) 
	{
		activity = _activity;
	}

	@Override
	public void run() {

		// LogUtil.buildImageUrl combines the card's image URL with the width and height the
		// activity reports.
		String url = LogUtil.buildImageUrl(activity, MapCardActivity.getCard(activity).imageUrl,
				MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity));

		activity.imageLoader.loadImage(activity, url, MapCardActivity.getIconView(activity), activity.defaultImage, 0, 0, null, 0);
		
		MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).title);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
		MapCardActivity.getBranchesView(activity).setText(MapCardActivity.getCard(activity).branches);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);

		MapCardActivity.getCallContainer(activity).setOnClickListener(new CallClickListener(this));
		activity.setHeader(MapCardActivity.getCard(activity).title, null);
	}
}
