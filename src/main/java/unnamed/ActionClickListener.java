/*
 * Click handler that toggles the image viewer's controls between shown and hidden on each click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.ImageViewerActivity;

public final  class ActionClickListener implements View.OnClickListener
{
	private ImageViewerActivity activity=null;
	public ActionClickListener(ImageViewerActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public final  void onClick(View v) {
		activity.controls.toggle();
	}
}
