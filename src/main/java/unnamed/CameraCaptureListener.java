/*
 * Starts the camera app to take a photo into a fixed file on external storage, or shows a dialog
 * naming the storage state when storage is not mounted. The file is
 * Android/data/<package>/files/camera.jpg under the external storage root. Its folders and an
 * empty file are created first if they are missing. The result comes back to the action view's
 * activity with request code 1, so that activity's result handling must use the same code.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import cn.ralrotra.client2177676.MyApplication;
import cn.ralrotra.client2177676.view.ActionView;
import cn.ralrotra.client2177676.R;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureListener implements View.OnClickListener
{
    private ActionView actionView;

    public CameraCaptureListener(ActionView view)
    {
        this.actionView = view;
    }

    public final void onClick(View view)
    {
        String storageState = Environment.getExternalStorageState();

        // "mounted" is the value of Environment.MEDIA_MOUNTED; read-only or absent storage goes to
        // the dialog branch.
        if (storageState.equals("mounted"))
        {
            StringBuilder pathBuilder = (new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath())).append(File.separatorChar);
            Context context = ActionView.getActivity(this.actionView);
            // For package a.b the full path becomes <root>/Android/data/a.b/files/camera.jpg.
            String relativePath = (new StringBuilder("Android/data/")).append(context.getPackageName()).append("/files/").append("camera.jpg").toString();
            String path = pathBuilder.append(relativePath).toString();
            File file = new File(path);

            try
            {
                // An existing camera.jpg is reused as it is.
                boolean exists = file.exists();

                if (!exists)
                {
                    File parent = file.getParentFile();
                    parent.mkdirs();
                    file.createNewFile();
                }
            }
            catch (IOException e)
            {
                // A failure to create the file is logged only when the config_debug_log string is
                // "1", and the camera is still started with the same path.
                String debugFlag = MyApplication.instance.getString(R.string.config_debug_log);

                if (debugFlag.equals("1"))
                {
                    Log.e("ZhuiDebug", "Could not create file.", e);
                }
            }

            LogUtil.debug("ZhuiDebug", path);
            Uri uri = Uri.fromFile(file);
            // The "output" extra is MediaStore.EXTRA_OUTPUT, which asks the camera app to write
            // the full-size image to this URI.
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", uri);
            ActionView.getActivity(this.actionView).startActivityForResult(intent, 1);
        }
        else
        {
            // The message is the no_sdcard_prefix string followed by the raw state, for example
            // "removed".
            StringBuilder messageBuilder = new StringBuilder(String.valueOf(ActionView.getActivity(this.actionView).getString(R.string.no_sdcard_prefix)));
            AlertDialog.Builder builder = (new AlertDialog.Builder(ActionView.getActivity(this.actionView))).setMessage(messageBuilder.append(storageState).toString()).setCancelable(true);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
