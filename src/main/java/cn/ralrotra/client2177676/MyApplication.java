package cn.ralrotra.client2177676;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import unnamed.LoginSession;
import unnamed.MapGeneralListener;

/**
 * The application: keeps the open activities so that "exit" can close them all, the WeChat
 * handle and the state of the map SDK.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static IWXAPI wxApi;
	public boolean mapPermissionOk = true;
	/** The map SDK; its network and key errors go to MapGeneralListener. */
	public BMapManager mapManager;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		// Until onCreate runs, instance is null.
		instance = this;
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.app_id));
		mapManager = new BMapManager(this);
		// the map key is not in the code
		mapManager.init(null, new MapGeneralListener());
		// Holds "" when no login has been saved.
		LoginSession.loginString = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
		// the web views' clients sync their cookies through it (CookieSyncManager.getInstance())
		android.webkit.CookieSyncManager.createInstance(this);
	}

	public void track(Activity activity) {
		// The same activity can be added twice; exitApp still finishes it only once.
		activities.add(activity);
	}

	/** Closes every open activity the app tracks. */
	public void exitApp() {
		for (Activity activity : activities) {
			// Activities already closing are skipped, so finish is not called on them again.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		// Cleared so the finished activities are not kept referenced.
		activities.clear();
	}

	public void releaseAll() {
		exitApp();
	}
}
