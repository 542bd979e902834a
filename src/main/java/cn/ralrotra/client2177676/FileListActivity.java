/*
 * Activity that shows a FileListView and lists a directory through showFiles, which sets the title
 * to the path and rebuilds the list adapter.
 */
package cn.ralrotra.client2177676;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity {
    public ListView listView;
    /**
     * Null until showFiles first runs.
     */
    private ArrayList fileList = null;

    public static ArrayList getFileList(FileListActivity activity) {
        return activity.fileList;
    }

    public static void showFiles(FileListActivity activity, String path, File[] files)
    {
        try {
            activity.titleText.setText(path);
            // Entry 0 is the path itself, followed by each file's path in array order. For
            // example, a path with two files gives three entries. Any exception in this block is
            // shown as a long toast with its message.
            activity.fileList = new ArrayList<String>();
            activity.fileList.add(path);
            for (File file : files)
            {
                activity.fileList.add(file.getPath());
            }
            FileListAdapter adapter=new FileListAdapter(activity, activity, activity.fileList);
            activity.listView.setAdapter(adapter);
        }
        catch (Exception ex) {
            Toast.makeText(activity, ex.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        contentLayout.removeAllViews();
        contentLayout.addView(new FileListView(this, this));
    }

}
