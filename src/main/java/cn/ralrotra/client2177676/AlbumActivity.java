/*
 * Replaces BaseActivity's content with a vertical scroll of the "piclist" pictures, each loaded
 * through imageLoader at the screen width, and puts the picture count in the title.
 */
package cn.ralrotra.client2177676;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import unnamed.LogUtil;

/**
 * The album of a product page (AlbumOpenListener): the product's pictures ("piclist"), one below
 * the other at the screen's width, under the title "Image (n)".
 */
public class AlbumActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] pictures = getIntent().getStringArrayExtra("piclist");
		// A missing extra counts as no pictures, so the title reads "(0)" and the album stays
		// empty.
		if (pictures == null) {
			pictures = new String[0];
		}
		setHeader(getString(R.string.content_image) + " (" + pictures.length + ")", null);
		ScrollView scroll = new ScrollView(this);
		LinearLayout album = new LinearLayout(this);
		album.setOrientation(LinearLayout.VERTICAL);
		for (String picture : pictures) {
			ImageView image = new ImageView(this);
			// With width MATCH_PARENT and height WRAP_CONTENT, adjusting bounds keeps each
			// picture's aspect ratio as it widens to the screen.
			image.setAdjustViewBounds(true);
			album.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			imageLoader.loadImage(this, LogUtil.buildImageUrl(this, picture, screenWidth, 0), image, defaultImage, 0, 0, null, 0);
		}
		scroll.addView(album);
		contentLayout.removeAllViews();
		contentLayout.addView(scroll);
	}
}
