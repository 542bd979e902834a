/*
 * Listens to the accelerometer while the view is attached. A reading past the limit marks a fetch
 * as running, tells the holder to start and runs fetch on a new thread. fetch builds the Shake
 * request from the bound item, parses the reply and posts either ShakeUpdateTask or
 * ShakeErrorDialogTask to the handler, so the views are only touched on the thread that built the
 * view. The loading flag and result are shared across these threads, and the posted update reads
 * result back through getResult. bind has to run before the view is attached, or no sensor is
 * registered.
 */
package cn.ralrotra.client2177676.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;

import java.net.URLEncoder;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.HttpClient;
import unnamed.LoginSession;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeHolder;
import unnamed.ShakeUpdateTask;

/**
 * Shake to get content (display types 11, 12, 18, 19): a shake of the phone (the accelerometer
 * beyond SHAKE_LIMIT on an axis) shakes the picture and asks the server for what the shake gives;
 * the answer is shown as a row (icon, title, message) whose tap opens its action. A failure shows
 * the fixed shake error.
 */
public class CShakeView extends LinearLayout implements SensorEventListener {
	/** m/s² on one axis that counts as a shake (gravity alone is 9.8). */
	private static final float SHAKE_LIMIT = 15f;

	private BaseActivity activity;
	private ActionItem item;
	private ActionResult result;
	/**
	 * Created on the constructing thread, so posts from the fetch thread run on that thread's
	 * looper.
	 */
	private Handler handler = new Handler();
	private ShakeHolder holder = new ShakeHolder(this);
	private Shaker shaker;
	private SensorManager sensorManager;
	/**
	 * Set by the sensor callback and cleared by the fetch thread; volatile makes the clear visible
	 * to the next sensor event.
	 */
	private volatile boolean loading;
	private ImageView shakeImage;
	private LinearLayout resultRow;
	private ImageView resultIcon;
	private TextView resultTitle;
	private TextView resultText;

	public CShakeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		shakeImage = new ImageView(context);
		shakeImage.setImageResource(R.drawable.icon);
		addView(shakeImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		shaker = new Shaker(shakeImage);
		resultRow = new LinearLayout(context);
		resultRow.setOrientation(HORIZONTAL);
		resultRow.setVisibility(View.GONE);
		resultIcon = new ImageView(context);
		// The icon is 96 by 96 in pixels, since these LayoutParams take raw pixel sizes.
		resultRow.addView(resultIcon, new LinearLayout.LayoutParams(96, 96));
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		resultTitle = new TextView(context);
		resultText = new TextView(context);
		texts.addView(resultTitle);
		texts.addView(resultText);
		resultRow.addView(texts);
		addView(resultRow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		// The sensor manager is only looked up here; a view attached before bind keeps it null and
		// registers no listener.
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (sensorManager != null) {
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (sensorManager != null) {
			// Unregistering on detach stops readings, and so new fetches, once the view leaves the
			// window.
			sensorManager.unregisterListener(this);
		}
	}

	public void onSensorChanged(SensorEvent event) {
		// While a fetch runs, every reading is dropped, so one shake sends one request.
		if (loading || event.values.length < 3) {
			return;
		}
		// A reading of (3, 16, 9.8) passes on the y axis. A phone lying still, at about (0, 0,
		// 9.8), passes on none.
		if (Math.abs(event.values[0]) > SHAKE_LIMIT || Math.abs(event.values[1]) > SHAKE_LIMIT
				|| Math.abs(event.values[2]) > SHAKE_LIMIT) {
			// Set before the thread starts, so further readings of the same shake are already
			// ignored.
			loading = true;
			holder.startShake();
			new Thread(new Runnable() {
				public void run() {
					fetch();
				}
			}).start();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/** Asks the server what this shake gives; one item is shown, none or an error is the shake error. */
	private void fetch() {
		try {
			// The query holds ZID, ActionID and SourceID (URL-encoded, left out when null), then
			// item.params and the common parameters appended as they are.
			String url = LoginSession.getBaseUrl(activity, item.hostId) + "/list/Shake." + LoginSession.pageExtension + "?ZID="
					+ item.zid + "&ActionID=" + item.actionId
					+ (item.sourceId != null ? "&SourceID=" + URLEncoder.encode(item.sourceId) : "") + item.params
					+ LoginSession.getCommonParams(activity);
			ActionResult answer = new ActionResult(HttpClient.get(activity, url, 0, false, true));
			// Cleared before the outcome is posted, so a new shake can start while the row is
			// still being filled.
			loading = false;
			// A reply without items counts as a failure. result is replaced only on success, so a
			// failed shake leaves the previous answer in place.
			if (answer.status.success && answer.items.size() > 0) {
				result = answer;
				handler.post(new ShakeUpdateTask(this));
			} else {
				handler.post(new ShakeErrorDialogTask(this));
			}
		} catch (Exception e) {
			// Any exception, from the request or from the parsing, also clears the flag; otherwise
			// every later shake would be dropped.
			loading = false;
			handler.post(new ShakeErrorDialogTask(this));
		}
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	/** The last shake's answer. */
	public static ActionResult getResult(CShakeView view) {
		return view.result;
	}

	public static Shaker getShaker(CShakeView view) {
		return view.shaker;
	}

	public static LinearLayout getResultRow(CShakeView view) {
		return view.resultRow;
	}

	public static ImageView getResultIcon(CShakeView view) {
		return view.resultIcon;
	}

	public static TextView getResultTitle(CShakeView view) {
		return view.resultTitle;
	}

	public static TextView getResultText(CShakeView view) {
		return view.resultText;
	}

	/** Shakes the picture from side to side. */
	public static class Shaker {
		private final View view;

		Shaker(View view) {
			this.view = view;
		}

		public void shake() {
			// Moves the view 20 pixels on x. CycleInterpolator(4) turns that into four swings
			// between -20 and +20 over 600 ms, one every 150 ms, ending back at 0.
			TranslateAnimation animation = new TranslateAnimation(0, 20, 0, 0);
			animation.setDuration(600);
			animation.setInterpolator(new CycleInterpolator(4));
			view.startAnimation(animation);
		}
	}
}
