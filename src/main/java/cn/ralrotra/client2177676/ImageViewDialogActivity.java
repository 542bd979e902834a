/*
 * Shows one image, named by the SourceID intent extra, at four fifths of the screen size, with the
 * scaled app icon as placeholder while it loads. Any touch that the views do not consume finishes
 * the activity, and the close button gets an OpenImageViewerListener. Analytics sessions follow
 * statistical_source: "1" uses NdAnalytics and "2" uses LogUtil.
 */
package cn.ralrotra.client2177676;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.OpenImageViewerListener;
import unnamed.BitmapUtil;
import unnamed.ImageLoader;
import unnamed.LogUtil;

public class ImageViewDialogActivity extends Activity
{

    private ImageView imageView;
    private ImageButton closeButton;


    private Bitmap placeholder;

    private int width, height;

    private ImageLoader loader;

    /**
     * Kept for getSourceId so that other classes can read which image is shown.
     */
    private String sourceId;


    public static String getSourceId(ImageViewDialogActivity activity) {
        return activity.sourceId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        MyApplication.instance.track(this);
        if (getString(R.string.statistical_source).equals("2"))
        {
            LogUtil.startSession(this);
        }
        setContentView(R.layout.imageview);

        loader=new ImageLoader(this);
        placeholder = BitmapUtil.scale(BitmapUtil.toBitmap(getResources().getDrawable(R.drawable.icon)));

        Intent intent=getIntent();
        sourceId=intent.getStringExtra("SourceID");
        imageView=(ImageView)findViewById(R.id.imgImageView);
        closeButton=(ImageButton)findViewById(R.id.btnClose);
        // Multiplying before dividing keeps integer precision; for example, a 1080 by 1920 display
        // yields 864 by 1536.
        width=getWindowManager().getDefaultDisplay().getWidth()*4/5;
        height=getWindowManager().getDefaultDisplay().getHeight()*4/5;
        // LogUtil builds the image URL from the source id and the target size, and the same size
        // is also handed to the loader.
        loader.loadImage(this, LogUtil.buildImageUrl(this, sourceId, width, height), imageView, placeholder, width, height, null, 0);

        closeButton.setOnClickListener(new OpenImageViewerListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getString(R.string.statistical_source).equals("1"))
        {
            NdAnalytics.onStartSession(this);
        } else if (getString(R.string.statistical_source).equals("2"))
        {
            LogUtil.resumeSession(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getString(R.string.statistical_source).equals("1"))
        {
            NdAnalytics.onStopSession(this);
        } else if (getString(R.string.statistical_source).equals("2"))
        {
            LogUtil.pauseSession(this);
        }
    }

    /**
     * Finishes on the first touch event that reaches the activity, which is any touch outside a
     * child view that consumes it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }

}
