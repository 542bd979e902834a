package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.HtmlModeActivity;

/**
 * Click listener of web mode's floating favourite button. The button's tap is taken by its
 * ToolbarDragListener (back, or the exit prompt with no history); the click that follows a drag or
 * that prompt changes nothing.
 */
public final class FavoriteClickListener implements View.OnClickListener {

	private HtmlModeActivity activity;

	/**
	 * The activity is only stored; onClick reads nothing from it, so a click leaves the page
	 * unchanged.
	 */
	public FavoriteClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
	}
}
