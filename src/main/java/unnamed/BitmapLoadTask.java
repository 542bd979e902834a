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
  final main activity;
  private Context context;
  private ImageView imageView;
  ArrayList items;

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadBitmap((String[])paramArrayOfObject);
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    Bitmap localBitmap = (Bitmap)paramObject;
    if (localBitmap != null)
    {
      this.imageView.setImageBitmap(localBitmap);
      this.imageView.setOnClickListener(new ImageClickListener4(this));
      main.setOverlayImageLoaded(this.activity, true);
    }
    main.getLoadLatch(this.activity).countDown();
  }

  public BitmapLoadTask(main parammain, Context paramContext, ImageView paramImageView, ArrayList paramArrayList)
  {
    this.activity = parammain;
    this.context = paramContext;
    this.imageView = paramImageView;
    this.items = paramArrayList;
  }

  private Bitmap loadBitmap(String[] paramArrayOfString)
  {
    Bitmap localBitmap2 = null;
    try
    {
      String str1 = paramArrayOfString[0];
      String str2 = "ZHUI_ICONCACHE_" + BitmapUtil.hash(str1) + ".png";
      Bitmap localBitmap3;
      if (this.activity.getFileStreamPath(str2).exists())
      {
        localBitmap3 = BitmapFactory.decodeFile(this.activity.getFileStreamPath(str2).getAbsolutePath());
        return localBitmap3;
      }
      Bitmap localBitmap4 = NetworkUtil.downloadBitmap(this.context, str1);
      int i = localBitmap4.getHeight();
      int j = localBitmap4.getWidth();
      // scale to 60% of the screen width, keeping the aspect ratio
      int k = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
      localBitmap3 = Bitmap.createScaledBitmap(localBitmap4, k, i * k / j, true);
      localBitmap4.recycle();
      FileOutputStream localFileOutputStream = this.activity.openFileOutput(str2, 0);
      localBitmap3.compress(Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
      localFileOutputStream.close();
      localBitmap2 = localBitmap3;
      return localBitmap2;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localBitmap2;
  }
}
