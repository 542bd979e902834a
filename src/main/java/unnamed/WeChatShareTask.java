/*
 * Builds the share intent in the background and starts it on the main thread. doInBackground aims
 * the intent at one package and sets its subject. In image mode it downloads the picture, writes
 * it as a PNG into the external cache and attaches the file's URI; in text mode it joins the text
 * and the address. Any exception is logged and yields null, and onPostExecute then starts nothing.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import cn.ralrotra.client2177676.MyApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares to WeChat directly (actions 104 web page, 105 image): a web page is sent as its title,
 * text and address; an image is first downloaded from its address and sent as a picture file.
 * Both go to WeChat's share screen (package com.tencent.mm).
 */
public final class WeChatShareTask extends AsyncTask<Object, Object, Intent> {
    private String shareTitle;
    private String target;
    private String shareText;
    private String title;
    /**
     * Chooses between the image branch, where target is a picture address, and the text branch,
     * where target is a page address.
     */
    private boolean image;

    public WeChatShareTask(String shareTitle, String target, String shareText, String title, boolean image) {
        this.shareTitle = shareTitle;
        this.target = target;
        this.shareText = shareText;
        this.title = title;
        this.image = image;
    }

    @Override
    protected final Intent doInBackground(Object... args) {
        // The application context is used because the task holds no activity.
        MyApplication context = MyApplication.instance;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.tencent.mm");
        // Needed because the intent is started from the application context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // An empty share title falls back to the item title; for example, "" and "Offers" give the
        // subject "Offers".
        intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle.equals("") ? title : shareTitle);
        try {
            if (image) {
                Bitmap bitmap = NetworkUtil.downloadBitmap(context, LogUtil.buildImageUrl(context, target, 0, 0));
                // A fixed name, so each image share overwrites the file from the previous one.
                File file = new File(context.getExternalCacheDir(), "wxshare.png");
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            } else {
                intent.setType("text/plain");
                // Puts the text and the address on separate lines.
                intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + target);
            }
        } catch (Exception e) {
            LogUtil.log("WeChatShareTask", String.valueOf(e.getMessage()));
            return null;
        }
        return intent;
    }

    @Override
    protected final void onPostExecute(Intent intent) {
        // A null intent means the failure was already logged in doInBackground.
        if (intent != null) {
            MyApplication.instance.startActivity(intent);
        }
    }
}
