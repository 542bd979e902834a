/*
 * Builds the whole screen in code: a VideoView filling a FrameLayout, a centred spinner above it,
 * and a translucent control bar along the bottom. The bar holds play/pause, the seek bar, the time
 * and status texts and a close button. The views, the main-thread handler and the scheduler are
 * private but handed out by static getters, which the listeners built with this activity can use.
 * Loading starts only once the layout is set, and onDestroy stops the scheduler. Analytics
 * sessions follow the statistical_source string through onCreate, onResume and onPause.
 */
package cn.ralrotra.client2177676;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.nd.analytics.NdAnalytics;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.CloseClickListener2;
import unnamed.LogUtil;
import unnamed.PlayPauseClickListener;
import unnamed.ProgressSeekListener;
import unnamed.VideoPreparedListener;

/**
 * Plays a video or audio file (extra "url"): a loading sign until it is ready, then play/pause,
 * a seek bar and the time "current / total" updated every second, and close.
 */
public class MediaPlayerActivity extends Activity {
	private VideoView player;
	private ImageView playButton;
	private SeekBar seekBar;
	private TextView timeView;
	private TextView statusView;
	private View loadingView;
	/**
	 * Bound to the main looper explicitly, so work posted from the scheduler's thread reaches the
	 * views on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * One background thread for periodic work; onDestroy calls shutdownNow so no scheduled task
	 * outlives the activity.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	/** m:ss (h:mm:ss from one hour) of a time in milliseconds. */
	public static String formatTime(int millis) {
		// Integer division drops the milliseconds, and minutes are taken mod 60 only in the hour
		// form. For example, 65000 gives "1:05", and 3725000 gives 3725 seconds and so "1:02:05".
		int seconds = millis / 1000;
		if (seconds >= 3600) {
			return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
		}
		return String.format("%d:%02d", seconds / 60, seconds % 60);
	}

	public static VideoView getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return activity.timeView;
	}

	public static TextView getStatusView(MediaPlayerActivity activity) {
		return activity.statusView;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Source "2" starts a LogUtil session once per creation, which the resume and pause hooks
		// then resume and pause. Source "1" is handled only in those hooks.
		if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.startSession(this);
		}
		FrameLayout root = new FrameLayout(this);
		player = new VideoView(this);
		player.setOnPreparedListener(new VideoPreparedListener(this));
		root.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		loadingView = new ProgressBar(this);
		root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		LinearLayout bar = new LinearLayout(this);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setBackgroundColor(0xCC222222);
		playButton = new ImageView(this);
		playButton.setImageResource(R.drawable.img_media_pause);
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		bar.addView(playButton);
		seekBar = new SeekBar(this);
		// The bar's range is fixed at 0 to 1000 whatever the media's length, so a playback
		// position has to be scaled by the duration to map onto it.
		seekBar.setMax(1000);
		seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
		// Zero width with weight 1 lets the seek bar take all the space the fixed-size items
		// leave.
		bar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		timeView = new TextView(this);
		timeView.setTextColor(Color.WHITE);
		// Hidden at first; nothing in this class makes it visible.
		timeView.setVisibility(View.GONE);
		bar.addView(timeView);
		statusView = new TextView(this);
		statusView.setTextColor(Color.WHITE);
		bar.addView(statusView);
		ImageView close = new ImageView(this);
		close.setImageResource(R.drawable.btn_close);
		close.setOnClickListener(new CloseClickListener2(this));
		bar.addView(close);
		root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		setContentView(root);

		// Set after the prepared listener and the layout, so the listener is in place before the
		// media can be prepared. A missing "url" extra makes Uri.parse throw a
		// NullPointerException.
		player.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
	}

	@Override
	protected void onDestroy() {
		scheduler.shutdownNow();
		super.onDestroy();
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
