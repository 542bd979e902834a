/*
 * Wraps the "SourceID" image URL in a small HTML page and shows it at full width in a WebView on a
 * black background, with a control panel laid over the bottom. The panel holds a grid of action
 * types 100 and 105 and a close button, each wired to listeners given this activity. Controls owns
 * the panel's visibility and a main-thread timer. onCreate arms that timer once the panel is in
 * place, so the panel starts visible and hides after HIDE_DELAY unless toggle or onUserInteraction
 * restarts the countdown.
 */
package cn.ralrotra.client2177676;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.ActionItem;
import unnamed.CloseClickListener;
import unnamed.ErrorWebViewClient;
import unnamed.ImageGridAdapter;
import unnamed.ImageTouchListener;
import unnamed.LogUtil;
import unnamed.ProgressChromeClient;
import unnamed.TouchFocusListener;

/**
 * Shows a picture full-screen in a web view, with controls (the grid with "home" and "save to
 * phone", and close) that a tap toggles and that hide by themselves after a while.
 */
public class ImageViewerActivity extends Activity {
	/**
	 * Milliseconds without use before the panel hides: 5000 is five seconds.
	 */
	private static final long HIDE_DELAY = 5000;

	public final Controls controls = new Controls();
	private String imageUrl;

	public static String getImageUrl(ImageViewerActivity activity) {
		return activity.imageUrl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.startSession(this);
		}
		imageUrl = getIntent().getStringExtra("SourceID");
		FrameLayout root = new FrameLayout(this);
		WebView webView = new WebView(this);
		webView.setWebViewClient(new ErrorWebViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setOnTouchListener(new TouchFocusListener(this));
		webView.setOnClickListener(new ActionClickListener(this));
		// The URL is HTML-escaped before it goes into the src attribute, so a quote or angle
		// bracket in it cannot end the attribute early; a null URL gives an empty src.
		webView.loadDataWithBaseURL(null, "<html><body style=\"margin:0;background:#000\"><img style=\"width:100%\" src=\""
				+ TextUtils.htmlEncode(imageUrl == null ? "" : imageUrl) + "\"/></body></html>", "text/html", "utf-8", null);
		root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		LinearLayout panel = new LinearLayout(this);
		panel.setOrientation(LinearLayout.HORIZONTAL);
		panel.setBackgroundColor(0xCC222222);
		GridView grid = new GridView(this);
		ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
		actions.add(action(100));
		actions.add(action(105));
		// One column per action, so the two actions sit in a single row.
		grid.setNumColumns(actions.size());
		grid.setAdapter(new ImageGridAdapter(this, this, actions));
		grid.setOnTouchListener(new ImageTouchListener(this));
		// Width 0 with weight 1 lets the grid take all the width the close button leaves.
		panel.addView(grid, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		ImageView close = new ImageView(this);
		close.setImageResource(R.drawable.btn_close);
		close.setOnClickListener(new CloseClickListener(this));
		panel.addView(close);
		root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		// Must be set before any Controls call, because hide, toggle and the timer all use panel.
		controls.panel = panel;
		setContentView(root);
		controls.onUserInteraction();
	}

	private static ActionItem action(int type) {
		ActionItem item = new ActionItem();
		item.type = type;
		return item;
	}

	/** The overlay controls: shown, toggled by a tap, hidden after HIDE_DELAY without use. */
	public static final class Controls {
		/**
		 * Bound to the main looper, so the delayed hide runs on the UI thread, where the panel's
		 * visibility may be changed.
		 */
		private final Handler handler = new Handler(Looper.getMainLooper());
		View panel;
		private final Runnable hideLater = new Runnable() {
			public void run() {
				hide();
			}
		};

		public void toggle() {
			if (panel.getVisibility() == View.VISIBLE) {
				hide();
			} else {
				panel.setVisibility(View.VISIBLE);
				onUserInteraction();
			}
		}

		public void hide() {
			// Drops the pending timer so an early hide does not leave a second hide queued.
			handler.removeCallbacks(hideLater);
			panel.setVisibility(View.GONE);
		}

		public void onUserInteraction() {
			// Removing first keeps at most one hide pending, and each call moves the deadline to
			// HIDE_DELAY from now: calls at 0 s and 3 s hide the panel at 8 s.
			handler.removeCallbacks(hideLater);
			handler.postDelayed(hideLater, HIDE_DELAY);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.statistical_source).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.resumeSession(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.statistical_source).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.pauseSession(this);
		}
	}
}
