/*
 * Tap handler for a section header row of CListFullAdapter. It clears the view's refresh flag,
 * hides the row's texts, shows its reloading view, advances the page index and starts the loader
 * thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.CListFullView;

final class RefreshClickListener implements View.OnClickListener {	
	private CListFullAdapter m_Adapter;

	RefreshClickListener(CListFullAdapter viewadapter) {
		m_Adapter = viewadapter;
	}

	public final void onClick(View view) {
		CListFullView.setRefresh(m_Adapter.listView, false);
		view.findViewById(R.id.data_first_text).setVisibility(View.GONE);
		view.findViewById(R.id.data_second_text).setVisibility(View.GONE);
		view.findViewById(R.id.data_reloading_view).setVisibility(View.VISIBLE);
		// nextPage runs before the thread starts, so the loader reads the new index.
		CListFullView.nextPage(m_Adapter.listView);
		(new Thread(CListFullView.getLoader(m_Adapter.listView))).start();
	}
}
