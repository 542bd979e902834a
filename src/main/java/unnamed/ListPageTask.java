package unnamed;

import android.os.AsyncTask;
import android.widget.ScrollView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.component.ModulePageLayout;

/**
 * Loads the list under a module page (the page's url) and shows its modules below the page's own,
 * in the page layout of the scroll view. A failure leaves the page as it is.
 */
final class ListPageTask extends AsyncTask<Object, Void, PageListener> {
	private BaseActivity activity;
	private ScrollView scrollView;
	private String url;

	ListPageTask(BaseActivity activity, ScrollView scrollView, String url) {
		this.activity = activity;
		this.scrollView = scrollView;
		this.url = url;
	}

	void executeTask(Object[] params) {
		execute(params);
	}

	@Override
	protected PageListener doInBackground(Object... params) {
		try {
			return LogUtil.loadPage(activity, 0, url);
		} catch (Exception e) {
			LogUtil.log("page list " + url + ": " + e.getMessage());
			return null;
		}
	}

	@Override
	protected void onPostExecute(PageListener list) {
		if (list != null && list.result != null && list.result.success) {
			((ModulePageLayout) scrollView.getChildAt(0)).addModules(list.modules);
		}
	}
}
