/*
 * A tap on a text cell records its ActionItem as the grid view's selected action and then reloads
 * the grid view, in that order.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.CListGridView;

final class TextItemClickListener implements View.OnClickListener {
	private TextGridAdapter adapter;
	private ActionItem item;

	TextItemClickListener(TextGridAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGridView.selectAction(this.adapter.gridView, this.item);
		CListGridView.reload(this.adapter.gridView);
	}
}
