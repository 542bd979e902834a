/*
 * This is a slide-up menu panel holding a four-column grid of MenuAdapter entries. toggle opens or
 * closes it unless the animating flag is set. show makes the panel visible and slides it up from
 * one own height below its place. hide slides it down and marks it closed. The open and animating
 * flags can also be set from outside through the static setters.
 */
package cn.ralrotra.client2177676.view;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;
import unnamed.Listener;
import unnamed.MenuAdapter;
import unnamed.MenuOpenListener;
import unnamed.MenuCloseListener;
import unnamed.ImageLoader;

import java.util.ArrayList;

/**
 * The pop-up menu bar of an inner screen: a grid of menu entries (MenuAdapter) that slides in and
 * out. Entry 102 "refresh" calls the action listener set with setOnReload.
 */
public class BaseMenuBar extends LinearLayout {
	private BaseActivity activity;
	private GridView grid;
	private boolean open;
	private boolean animating;
	private Listener actionListener;

	public BaseMenuBar(BaseActivity activity, ArrayList items, String url) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setBackgroundResource(R.drawable.main_menu_background);
		grid = new GridView(activity);
		grid.setNumColumns(4);
		grid.setAdapter(new MenuAdapter(this, activity, items, url));
		addView(grid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The bar starts hidden. Within this class, only show makes it visible again.
		setVisibility(View.GONE);
	}

	public static void setOpen(BaseMenuBar bar, boolean open) {
		bar.open = open;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static Listener getActionListener(BaseMenuBar bar) {
		return bar.actionListener;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.activity.imageLoader;
	}

	/** The reload of the screen's view, run by the refresh entry. */
	public void setOnReload(Listener listener) {
		actionListener = listener;
	}

	public void toggle() {
		// Nothing in this class sets animating, so toggle is ignored only while an outside caller
		// has set it through setAnimating.
		if (animating) {
			return;
		}
		if (open) {
			hide();
		} else {
			show();
		}
	}

	public void show() {
		setVisibility(View.VISIBLE);
		// The Y offset goes from 1 (one own height below) to 0, so the bar slides up into place
		// over 250 ms.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(250);
		animation.setAnimationListener(new MenuOpenListener(this));
		startAnimation(animation);
		open = true;
	}

	public void hide() {
		// An already hidden bar is left as it is, without an animation and without changing open.
		if (getVisibility() != View.VISIBLE) {
			return;
		}
		// The Y offset goes from 0 to 1 own height, so the bar slides down out of its place.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		animation.setDuration(250);
		animation.setAnimationListener(new MenuCloseListener(this));
		startAnimation(animation);
		setVisibility(View.GONE);
		open = false;
	}
}
