/*
 * Loads one image in the background, from a local file cache when one exists, or else by
 * downloading, scaling and caching it. It then shows the image in an image view and makes it
 * clickable. onPostExecute always counts down the activity's load latch, whether or not a bitmap
 * was obtained.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2177676.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class BitmapLoadTask extends AsyncTask
{
  /**
   * ImageClickListener4 reads this to reach the activity's handler, overlay and launcher.
   */
  final main activity;
  private Context context;
  private ImageView imageView;
  /**
   * ImageClickListener4 reads this list and launches its first element on click.
   */
  ArrayList items;

  @Override
  protected final Object doInBackground(Object[] params)
  {
    // Only the first string in params is used, as the image URL.
    return loadBitmap((String[])params);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap)result;
    // A null result, from any failure in loadBitmap, leaves the image view untouched and sets no
    // click listener.
    if (bitmap != null)
    {
      this.imageView.setImageBitmap(bitmap);
      this.imageView.setOnClickListener(new ImageClickListener4(this));
      main.setOverlayImageLoaded(this.activity, true);
    }
    // This sits outside the null check so that a thread waiting on the latch is released even when
    // loading failed.
    main.getLoadLatch(this.activity).countDown();
  }

  public BitmapLoadTask(main parammain, Context context, ImageView imageView, ArrayList items)
  {
    this.activity = parammain;
    this.context = context;
    this.imageView = imageView;
    this.items = items;
  }

  private Bitmap loadBitmap(String[] urls)
  {
    Bitmap result = null;
    try
    {
      String url = urls[0];
      // The cache file name depends only on the URL's hash, so the same URL reuses the stored PNG
      // on later runs.
      String cacheName = "ZHUI_ICONCACHE_" + BitmapUtil.hash(url) + ".png";
      Bitmap scaled;
      // A cached file is returned as decoded, without rescaling to the current screen width.
      if (this.activity.getFileStreamPath(cacheName).exists())
      {
        scaled = BitmapFactory.decodeFile(this.activity.getFileStreamPath(cacheName).getAbsolutePath());
        return scaled;
      }
      Bitmap downloaded = NetworkUtil.downloadBitmap(this.context, url);
      int i = downloaded.getHeight();
      int j = downloaded.getWidth();
      // scale to 60% of the screen width, keeping the aspect ratio
      int k = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
      // Example: a 400x200 download on a 720-pixel-wide display gives k = 432 and height 200 * 432
      // / 400 = 216. Integer division truncates any fraction.
      scaled = Bitmap.createScaledBitmap(downloaded, k, i * k / j, true);
      // The full-size original is no longer needed once the scaled copy exists.
      downloaded.recycle();
      // Mode 0 is Context.MODE_PRIVATE, so the cached file belongs to this app.
      FileOutputStream out = this.activity.openFileOutput(cacheName, 0);
      scaled.compress(Bitmap.CompressFormat.PNG, 90, out);
      out.close();
      result = scaled;
      return result;
    }
    catch (Exception e)
    {
      // Any failure ends here and yields null, for example a null download, a zero width or a
      // write error.
      e.printStackTrace();
    }
    return result;
  }
}
