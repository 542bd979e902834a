/*
 * Click handler that finishes the image viewer activity it was given, closing that screen.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.ImageViewerActivity;

public final  class CloseClickListener implements View.OnClickListener
{
	private ImageViewerActivity activity=null;
	public CloseClickListener(ImageViewerActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public final  void onClick(View v) { activity.finish(); }
}
