/*
 * Web page activity driven by a WebModeInfo passed in the intent. onCreate uses it to set window
 * flags, orientation, toolbar visibility and the start URL, then configures the WebView and loads
 * the page. Helper listener classes reach the private toolbar, drag and upload state through the
 * static accessors. onActivityResult either finishes, returns to main, reloads or hands a picked
 * file to the pending upload callback. Analytics sessions follow the statistical_source string:
 * "1" uses NdAnalytics and "2" uses LogUtil.
 */
package cn.ralrotra.client2177676;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;

import unnamed.HtmlTouchListener;
import unnamed.HtmlDownloadListener;
import unnamed.BackClickListener;
import unnamed.JsBridge;
import unnamed.LoginSession;
import unnamed.ZhuiWebViewClient;
import unnamed.ResultCancelListener;
import unnamed.ExitAppListener;
import unnamed.ForwardClickListener;
import unnamed.ReloadClickListener;
import unnamed.FavoriteClickListener;
import unnamed.ToolbarDragListener;
import unnamed.PanelDragListener;
import unnamed.FileChooserChromeClient;
import unnamed.WebModeInfo;
import unnamed.LogUtil;

//多网页浏览用activity
public class HtmlModeActivity extends Activity {

    /**
     * In onResume this is appended after the app name and a dash to form the parent's title,
     * parsed as HTML.
     */
    public String title = "";
    public WebView webView;
    private LinearLayout toolbar;
    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView refreshButton;
    private ImageView favoriteButton;
    private ImageView placeholderImage;
    private ImageView menuButton;
    /**
     * Display height in pixels minus 70, set in onCreate; for example, a height of 1920 gives
     * 1850.
     */
    private int screenHeight;
    private String url;

    /**
     * Pending file-chooser callback. onActivityResult with request code 1 delivers one Uri or null
     * to it and then clears it.
     */
    private ValueCallback uploadCallback;

    /**
     * These static accessors give the listener classes read and write access to private fields,
     * and each setter returns the value it just stored.
     */
    public static int getLastTouchY(HtmlModeActivity activity) {
        return activity.lastTouchY;
    }

    public static int setLastTouchY(HtmlModeActivity activity, int lastTouchY) {
        activity.lastTouchY = lastTouchY;
        return activity.lastTouchY;
    }

    public static ValueCallback setUploadCallback(HtmlModeActivity activity, ValueCallback uploadCallback) {
        activity.uploadCallback = uploadCallback;
        return activity.uploadCallback;
    }

    public static boolean setDragging(HtmlModeActivity activity, boolean dragging) {
        activity.dragging = dragging;
        return activity.dragging;
    }

    public static ImageView getMenuButton(HtmlModeActivity activity) {
        return activity.menuButton;
    }

    public static boolean setDragged(HtmlModeActivity activity, boolean dragged) {
        activity.dragged = dragged;
        return activity.dragged;
    }

    public static boolean isDragging(HtmlModeActivity activity) {
        return activity.dragging;
    }

    public static int getScreenHeight(HtmlModeActivity activity) {
        return activity.screenHeight;
    }

    public static boolean isDragged(HtmlModeActivity activity) {
        return activity.dragged;
    }

    public static ImageView getFavoriteButton(HtmlModeActivity activity) {
        return activity.favoriteButton;
    }

    public static LinearLayout getToolbar(HtmlModeActivity activity) {
        return activity.toolbar;
    }

    public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
        return activity.uploadCallback;
    }


    /**
     * A public Handler created with the activity, so it posts to the thread that built the
     * activity.
     */
    public Handler handler = new Handler();

    public WebModeInfo info;

    private int lastTouchY;

    public Stack history=new Stack();

    /**
     * Drag flags, reachable from outside the class only through the static accessors above.
     */
    private boolean dragging = false;
    private boolean dragged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.track(this);
        // LogUtil sessions start here only for source "2"; NdAnalytics sessions for source "1"
        // begin in onResume.
        if(getString(R.string.statistical_source).equals("2"))
        {
            LogUtil.startSession(this);
        }
        Intent intent=getIntent();
        // The intent must carry a WebModeInfo, because every branch below reads it.
        info=(WebModeInfo)intent.getSerializableExtra("WebModeInfo");
        screenHeight=getResources().getDisplayMetrics().heightPixels - 70;

        // Window features have to be requested before setContentView, so the fullscreen choice is
        // made first.
        if(info.fullScreen)
        {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        else
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            setTitle(R.string.title);
        }

        // Landscape wins when both flags are set; with neither flag, the requested orientation is
        // left unchanged.
        if(info.landscape)
        {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else if(info.portrait)
        {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.webmode);

        url = info.url;

        toolbar=(LinearLayout)findViewById(R.id.webModeToolbar);
        backButton=(ImageView)findViewById(R.id.btnBack);
        forwardButton=(ImageView)findViewById(R.id.btnForward);
        menuButton=(ImageView)findViewById(R.id.btnPanel);
        refreshButton=(ImageView)findViewById(R.id.btnRefresh);
        favoriteButton=(ImageView)findViewById(R.id.btnFavoriteImage);
        placeholderImage=(ImageView)findViewById(R.id.placeholder);
        placeholderImage.setVisibility(View.GONE);

        // Without the toolbar the buttons get no listeners at all, and the toolbar, favorite and
        // menu views are hidden.
        if(info.showToolbar)
        {
            backButton.setOnClickListener(new BackClickListener(this));
            forwardButton.setOnClickListener(new ForwardClickListener(this));
            refreshButton.setOnClickListener(new ReloadClickListener(this));
            favoriteButton.setOnClickListener(new FavoriteClickListener(this));
            // The favorite button takes both a click listener and a touch listener, while the menu
            // button reacts only through its touch listener.
            favoriteButton.setOnTouchListener(new ToolbarDragListener(this));
            menuButton.setOnTouchListener(new PanelDragListener(this));
        }
        else
        {
            favoriteButton.setVisibility(View.GONE);
            menuButton.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        }

        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSupportZoom(false);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.requestFocus(View.FOCUS_DOWN);

        // Database and DOM storage let pages keep data locally.
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        //让webview能够支持input上传
        webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));

        webView.setOnTouchListener(new HtmlTouchListener(this));
        webView.setDownloadListener(new HtmlDownloadListener(this));
        webView.getSettings().setSupportMultipleWindows(false);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        //注册JS对应方法的监听器
        //只对本应用服务器的页面提供（ZhuiWebViewClient.onPageStarted）
        if (LoginSession.isOwnPage(this, url))
            webView.addJavascriptInterface(new JsBridge(this),"zhuievent");
        // The client is set after the JS bridge and before loadUrl, so it sees the first page
        // load.
        webView.setWebViewClient(new ZhuiWebViewClient(this));
        // Network images stay unloaded until something calls setBlockNetworkImage(false).
        webView.getSettings().setBlockNetworkImage(true);

        webView.loadUrl(url);
        LogUtil.log("ZhuiDebug", url);

    }

    /**
     * Closes the analytics session that was opened in onResume or onCreate, choosing the library
     * by statistical_source.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(getString(R.string.statistical_source).equals("1"))
        {
            NdAnalytics.onStopSession(this);
        }
        else if(getString(R.string.statistical_source).equals("2"))
        {
            LogUtil.pauseSession(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            if(getString(R.string.statistical_source).equals("1"))
            {
                NdAnalytics.onStartSession(this);
            }
            else if(getString(R.string.statistical_source).equals("2"))
            {
                LogUtil.resumeSession(this);
            }
            // Outside fullscreen the parent activity's title becomes the app name, a dash and
            // title, parsed as HTML; a title of "News" gives the app name followed by -News. Any
            // exception in this block is ignored, so a failure only leaves the title as it was.
            if(!info.fullScreen) {
                getParent().setTitle(Html.fromHtml(getString(R.string.app_name) + "-" + title));
            }
            else
            {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        catch(Exception ex)
        {

        }

    }

    /**
     * Back first steps through the WebView history. With no history left, it asks before exiting,
     * with ExitAppListener for yes and ResultCancelListener for no, and returns false. Other keys
     * get the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            } else {
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.icon_alert)
                        .setTitle(R.string.warning)
                        .setMessage(R.string.are_you_sure_exit)
                        .setPositiveButton(R.string.yes,
                                new ExitAppListener(this))
                        .setNegativeButton(R.string.no,
                                new ResultCancelListener(this)).show();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 60234 carries navigation results from a started activity. Result 1 finishes
        // this page, and 6 finishes it after passing result 2 up to the caller. Result 7 brings
        // main to the front with CLEAR_TOP and SINGLE_TOP, 8 clears back to main with CLEAR_TOP
        // alone and a RELOAD extra, and 2 reloads the current page. Other result codes are
        // ignored.
        switch (requestCode) {
            case 60234:
                switch (resultCode) {
                    case 1:
                        finish();
                        break;
                    case 6:
                        setResult(2);
                        finish();
                        break;
                    case 7:
                        Intent homeIntent=new Intent(this,main.class);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(homeIntent);
                        break;
                    case 8:
                        Intent reloadHomeIntent=new Intent(this,main.class);
                        reloadHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        reloadHomeIntent.putExtra("RELOAD",true);
                        startActivity(reloadHomeIntent);
                        break;
                    case 2:
                        webView.reload();
                        break;
                }

                break;
            // Nothing happens when no callback is pending. A cancelled pick or missing data is
            // delivered as null, and the callback is then cleared so it is answered only once.
            case 1:
                if (null == uploadCallback) return;
                Uri result = data == null || resultCode != RESULT_OK ? null
                        : data.getData();
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
                break;
        }
    }
}
