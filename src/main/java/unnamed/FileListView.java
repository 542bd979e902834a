/*
 * Layout for the file browser. It inflates file_list into itself, hands its list view to the
 * activity, sets a header with no title, and then lists the filesystem root, assigning the list
 * view before showFiles is called.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2177676.FileListActivity;
import cn.ralrotra.client2177676.R;

import java.io.File;

/**
 * 文件列表布局类
 */
public final class FileListView extends RelativeLayout {
	
	public FileListView(FileListActivity a, Context context) {
		super(context);
		//将file_list布局加入到RelativeLayout中
		this.inflate(context, R.layout.file_list, this);
		//绑定listView控件
		a.listView = (ListView) this.findViewById(R.id.mylist);
		//设置标题
		a.setHeader(null, null);
		//显示根目录
		FileListActivity.showFiles(a, "/", new File("/").listFiles());
	}
}
