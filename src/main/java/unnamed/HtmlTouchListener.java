/*
 * Touch handler for the HTML page that restores the floating buttons in full-screen mode and makes
 * sure the touched view has focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.HtmlModeActivity;

public final  class HtmlTouchListener implements View.OnTouchListener
{
	private HtmlModeActivity activity=null;
	public HtmlTouchListener(HtmlModeActivity activity)
	{
		this.activity =activity;
	}

	@Override
	public final  boolean onTouch(View v, MotionEvent event) {
		// In full-screen mode, a touch hides a visible toolbar and shows the favorite and menu
		// buttons in its place.
		if(activity.info.fullScreen)//全屏模式，无需显示对应按钮
		{
			if(HtmlModeActivity.getToolbar(activity).getVisibility()==View.VISIBLE)
			{
				HtmlModeActivity.getToolbar(activity).setVisibility(View.GONE);
				HtmlModeActivity.getFavoriteButton(activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getMenuButton(activity).setVisibility(View.VISIBLE);
			}
		}
	    switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
        	// Down and up events give the touched view focus if it does not already have it.
        	if (!v.hasFocus()) {
        		v.requestFocus();
        	}
        	break;
    }
	// Returning false leaves the event unconsumed, so the view still handles the touch itself.
	return false;
	}
}
