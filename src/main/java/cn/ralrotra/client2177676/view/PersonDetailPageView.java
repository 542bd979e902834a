/*
 * Shows a person's profile page inside a scroll view: a header with an avatar and text fields,
 * phone, email and qq rows, an action button and a list. bind looks up each view, builds a spinner
 * dialog, posts a PostRefreshRunnable carrying the given PersonData, and registers a refresher and
 * a reloader with the activity. While the loading flag is false, startLoading shows the dialog and
 * runs the PersonDetailLoader on a new thread. personData can be replaced through setPersonData,
 * and a refresh can be posted again through requestRefresh. The listener classes read and fill the
 * views only through the static accessors.
 */
package cn.ralrotra.client2177676.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.component.MyListView;
import cn.ralrotra.client2177676.component.MyScrollView;

import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.PersonChoiceListener;
import unnamed.PersonData;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailRefresher;
import unnamed.PersonDetailReloader;
import unnamed.PostRefreshRunnable;

public class PersonDetailPageView extends LinearLayout {
	private RelativeLayout headerLayout;
	private MyScrollView scrollView;
	
	/**
	 * Created along with the view, so posted runnables run on the looper of the constructing
	 * thread.
	 */
	private Handler handler = new Handler();
	
	private ImageView avatarView;
	private TextView ageText;
	private TextView photoText;
	private TextView birthdayText;
	private ImageView hometownImage;
	private TextView emailText;
	private TextView placeText;
	
	private RelativeLayout phoneRow;
	private TextView phoneLabel, phoneValue;
	
	private RelativeLayout emailRow2;
	private TextView emailLabel, emailValue;
	
	private RelativeLayout qqRow;
	private TextView qqLabel, qqValue;
	
	private Button actionButton;
	
	private MyListView listView;
	
	/**
	 * Copied from the activity's screenWidth in bind, and zero before then.
	 */
	private int layoutWidth;
	
	private boolean loading = false;
	private ActionItem item;
	private BaseActivity activity;
	private ProgressDialog progressDialog;
	/**
	 * Built at field initialisation with this view, and reused by every startLoading call.
	 */
	private Runnable loadTask = new PersonDetailLoader(this);
	/**
	 * The first value comes from bind; later values arrive through setPersonData.
	 */
	private PersonData personData;

	// Accessors used by the listener classes in the unnamed package.
	public static Button getActionButton(PersonDetailPageView view) {
		return view.actionButton;
	}

	public static PersonData getPersonData(PersonDetailPageView view) {
		return view.personData;
	}

	public static PersonData setPersonData(PersonDetailPageView view, PersonData personData) {
		view.personData = personData;
		return personData;
	}

	/**
	 * The activity and data are handed to the posted runnable as arguments rather than read from
	 * fields, so a caller may pass data other than personData.
	 */
	public static void requestRefresh(PersonDetailPageView view, BaseActivity activity, PersonData callback) {
		view.postRefresh(activity, callback);
	}

	/**
	 * Always returns false, whether or not a thread was started, so the result cannot tell the
	 * caller which happened. Unlike ModulePageView.startLoading, no views are cleared before the
	 * load.
	 */
	public static boolean startLoading(PersonDetailPageView view, Context context) {
		// The flag is only read here; it changes only through setLoading.
		if (!view.loading) {
			view.progressDialog.show();
			new Thread(view.loadTask).start();
		}
		return false;
	}

	public static boolean setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static ActionItem getItem(PersonDetailPageView view) {
		return view.item;
	}

	public static Handler getPostHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(PersonDetailPageView view) {
		return view.loadTask;
	}

	public static RelativeLayout getHeaderLayout(PersonDetailPageView view) {
		return view.headerLayout;
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getBirthdayText(PersonDetailPageView view) {
		return view.birthdayText;
	}

	public static ImageView getHometownImage(PersonDetailPageView view) {
		return view.hometownImage;
	}

	public static TextView getEmailText(PersonDetailPageView view) {
		return view.emailText;
	}

	public static TextView getPlaceText(PersonDetailPageView view) {
		return view.placeText;
	}

	public static RelativeLayout getEmailRow(PersonDetailPageView view) {
		return view.emailRow2;
	}

	public static int getLayoutWidth(PersonDetailPageView view) {
		return view.layoutWidth;
	}

	public static RelativeLayout getPhoneRow(PersonDetailPageView view) {
		return view.phoneRow;
	}

	public static RelativeLayout getQqRow(PersonDetailPageView view) {
		return view.qqRow;
	}

	public static TextView getEmailLabel(PersonDetailPageView view) {
		return view.emailLabel;
	}

	public static TextView getEmailValue(PersonDetailPageView view) {
		return view.emailValue;
	}

	public static TextView getPhoneLabel(PersonDetailPageView view) {
		return view.phoneLabel;
	}

	public static TextView getPhoneValue(PersonDetailPageView view) {
		return view.phoneValue;
	}

	public static TextView getQqLabel(PersonDetailPageView view) {
		return view.qqLabel;
	}

	public static TextView getQqValue(PersonDetailPageView view) {
		return view.qqValue;
	}

	public static TextView getAgeText(PersonDetailPageView view) {
		return view.ageText;
	}

	public static TextView getPhotoText(PersonDetailPageView view) {
		return view.photoText;
	}

	public static MyListView getListView(PersonDetailPageView view) {
		return view.listView;
	}

	public PersonDetailPageView(Context context) {
		super(context);
		// Only inflates R.layout.personpage; every view field stays null until bind.
		inflate(context, R.layout.personpage, this);
	}

	/**
	 * Precondition: call this once after construction. A second call would register both activity
	 * listeners again.
	 */
	public final void bind(BaseActivity baseActivity, final ActionItem item,
			PersonData data) {
		this.activity = baseActivity;
		this.item = item;
		this.personData = data;
		// Read once here, so later changes to the activity's screenWidth do not reach this view.
		this.layoutWidth = baseActivity.screenWidth;
		headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
		avatarView = (ImageView) findViewById(R.id.avatarView);
		ageText = (TextView) findViewById(R.id.age);
		photoText = (TextView) findViewById(R.id.photo);
		birthdayText = (TextView) findViewById(R.id.birthday);
		hometownImage = (ImageView) findViewById(R.id.hometown);
		emailText = (TextView) findViewById(R.id.email);
		placeText = (TextView) findViewById(R.id.place);
		
		phoneRow = (RelativeLayout) findViewById(R.id.phoneRow);
		phoneLabel = (TextView) findViewById(R.id.phoneLabel);
		phoneValue = (TextView) findViewById(R.id.phoneValue);
		
		emailRow2 = (RelativeLayout) findViewById(R.id.emailRow2);
		emailLabel = (TextView) findViewById(R.id.emailLabel);
		emailValue = (TextView) findViewById(R.id.emailValue);
		
		qqRow = (RelativeLayout) findViewById(R.id.qqRow);
		qqLabel = (TextView) findViewById(R.id.qqLabel);
		qqValue = (TextView) findViewById(R.id.qqValue);
		
		listView = (MyListView) findViewById(R.id.blogs);
		// Gives one-pixel dividers between list rows.
		listView.setDividerHeight(1);
		
		actionButton = (Button) findViewById(R.id.actionButton);

		scrollView = (MyScrollView) findViewById(R.id.scroll);

		// The dialog must exist before startLoading runs, since startLoading shows it.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.ongoing));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		
		// Posted rather than run directly, so when bind runs on the handler's thread the refresh
		// happens after bind returns.
		postRefresh(activity, personData);
		
		baseActivity.addListener(new PersonDetailRefresher(this));
		baseActivity.addListener(new PersonDetailReloader(this));

		// Asks the scroll view to give focus to the header. This runs before the refresh posted
		// above.
		scrollView.requestChildFocus(headerLayout, null);
	}
	
	private void postRefresh(BaseActivity activity, PersonData callback) {
		handler.post(new PostRefreshRunnable(this, callback, activity));
	}
	
	public final void showChoiceDialog(final Context context, final ApiResult r) {
		// Sized for every action title plus the more entry, plus cancel when showBack is false.
		// Example: 2 actions with showBack true give 3 entries: titles at 0 and 1, and more at 2.
		// With showBack false there are 4 entries, with cancel at 2 and more at 3.
		int l = r.actions.size() + 1;
		if (r.showBack == false) l++;
		CharSequence[] choices = new CharSequence[l];
		for (int i = 0; i < r.actions.size(); i++)
			choices[i] = ((ActionItem) r.actions.get(i)).title;
		if (r.showBack == false)
			choices[choices.length - 2] = context.getString(R.string.cancel);
		choices[choices.length - 1] = context.getString(R.string.more);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.posttime) + ":" + r.title);
		builder.setIcon(R.drawable.message);
		// The listener receives the ApiResult and the same array that the dialog shows.
		builder.setItems(choices, new PersonChoiceListener(this, r, context, choices));

		// Exceptions from creating or showing the dialog are caught and dropped, leaving no dialog
		// on screen.
		try {
			builder.create().show();
		} catch (Exception e) {
		}
	}
}
