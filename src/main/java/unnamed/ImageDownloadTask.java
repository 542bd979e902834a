/*
 * Saves an image to external storage in the background. The constructor checks the storage,
 * prepares the target folder and file path, and shows a toast. doInBackground fetches the
 * full-size image through the image service and writes it to filePath. onPostExecute then reports
 * success with the downloader's result string, or a failure message.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.ralrotra.client2177676.R;

import java.io.File;
import java.net.URLEncoder;

/**
 * 异步下载图片任务
 */
public final class ImageDownloadTask extends AsyncTask {

	private Context context;//上下文
	private String url;//图片地址
	private String filePath;//文件路径
	private String result;//结果
	/**
	 * Set only after the download returns without throwing, and read back on the UI thread in
	 * onPostExecute.
	 */
	private boolean succeeded = false;//下载状态

	/**
	 * 构造函数，初始化上下文
	 * @param context 上下文
	 * @param url 图片地址
	 */
	public ImageDownloadTask(Context context, String url) {
		this.context = context;
		this.url = url;
		//判断是否有SDCard
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			//有SDcard
			new File("/sdcard/Downlaods/").mkdirs();
			// filePath is assigned only on this branch; when storage is not mounted it stays null.
			filePath = "/sdcard/Downlaods/" + BitmapUtil.getFileName(url);
			Toast.makeText(context, context.getString(R.string.img_ready),
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, context.getString(R.string.no_sdcard),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {

		// The image URL is URL-encoded as a single query value, and the common session parameters
		// are appended after it.
		try {
			//联网下载并获得结果
			result =  NetworkUtil.download(
					context,
					"http://img-api.example/utility/ImageShow.ashx?ShowOrg=1&U="
							+ URLEncoder.encode(this.url) + LoginSession.getCommonParams(context),
					filePath);
			//成功
			succeeded = true;
		} catch (Exception e) {
			//异常处理
			e.printStackTrace();
		}
		//返回结果给onPostExecute
		return succeeded;
	}

	@Override
	protected final void onPostExecute(Object result) {
		//如果联网下载成功
		if (succeeded) {
			Toast.makeText(
					context,
					context.getString(R.string.img_ok) + "："
							+ this.result, Toast.LENGTH_LONG).show();
		} else {
			//下载失败
			Toast.makeText(context, context.getString(R.string.load_fail),
					Toast.LENGTH_LONG).show();
		}
		super.onPostExecute(result);
	}
}
