/*
 * Click handler on a row of CListFullViewAdapter that loads the next page. It clears the view's
 * refresh flag, swaps the row's two text views for its reloading view, advances the page index and
 * runs the loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.CListFullView;

final class ListFullRefreshListener implements View.OnClickListener {
	private CListFullViewAdapter holder;

	ListFullRefreshListener(CListFullViewAdapter viewadapter) {
		holder = viewadapter;
	}

	public final void onClick(View view) {
		CListFullView.setRefresh(holder.listView, false);
		view.findViewById(R.id.data_first_text).setVisibility(View.GONE);
		view.findViewById(R.id.data_second_text).setVisibility(View.GONE);
		view.findViewById(R.id.data_reloading_view).setVisibility(View.VISIBLE);
		// The page index is advanced before the thread starts, because the loader reads it.
		CListFullView.nextPage(holder.listView);
		(new Thread(CListFullView.getLoader(holder.listView))).start();
	}
}
