/*
 * Click handler for a grid cell that downloads the image currently shown in the viewer. It starts
 * an ImageDownloadTask with the viewer's image URL, which runs off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.ImageViewerActivity;

/**
 * 保存到手机事件监听器
 */
final class DownloadClickListener implements View.OnClickListener {

	private ImageGridAdapter adapter;

	DownloadClickListener(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		ImageDownloadTask idt = new ImageDownloadTask(adapter.activity, ImageViewerActivity
				.getImageUrl(adapter.activity));
		// 异步执行下载任务
        idt.execute();
	}
}
