/*
 * Click handler in the image dialog that opens the full image viewer for the same source ID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.ImageViewDialogActivity;
import cn.ralrotra.client2177676.ImageViewerActivity;

public final  class OpenImageViewerListener implements View.OnClickListener
{
	private ImageViewDialogActivity activity=null;
	public OpenImageViewerListener(ImageViewDialogActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final  void onClick(View v) {
		Intent intent=new Intent(activity, ImageViewerActivity.class);
		//传递SourceID
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		// The dialog activity is finished right after starting the viewer, so back navigation from
		// the viewer does not return to the dialog.
		activity.finish();
	}
}
