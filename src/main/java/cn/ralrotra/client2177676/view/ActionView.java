/*
 * bind lays out several parts: the composer, an image preview, one check box row per form check
 * box, an attach button with a hidden file row, and an 80 dp thumbnail for each form attachment.
 * It also registers activity-result handling for the camera (request 1) and the file list (request
 * 3). sendAction gathers the fixed fields on the UI thread, marks the view busy and runs
 * ActionHolder on a new thread. collectFields adds the photo and the file there. applyResult turns
 * an answer into a choice dialog. Helper classes reach the view's state through the static
 * accessors.
 */
package cn.ralrotra.client2177676.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;

import unnamed.ActionCallback;
import unnamed.ActionHolder;
import unnamed.ActionItem;
import unnamed.ActionParam;
import unnamed.ActivityResultListener;
import unnamed.ApiFormList;
import unnamed.ApiResult;
import unnamed.AttachFileClickListener;
import unnamed.Attachment;
import unnamed.AttachmentClickListener;
import unnamed.AttachmentLayout;
import unnamed.CameraCaptureListener;
import unnamed.CharCountWatcher;
import unnamed.CheckBoxLayout;
import unnamed.ClearAttachmentClickListener;
import unnamed.ClearImageClickListener;
import unnamed.ComposerLayout;
import unnamed.LogUtil;
import unnamed.NoOpEditorActionListener;
import unnamed.OptionClickListener;
import unnamed.SendClickListener;

/**
 * A server form (ApiFormList), inline in a list screen or full screen in BaseActivity: a composer
 * of up to 140 characters with its counter, a photo from the camera (request 1) with its preview,
 * the form's check boxes, a file from the file list (request 3), the form's pictures, and the send
 * button. Send posts the form's fields with what the user gave (text, check boxes "1"/"0", the
 * photo and the file as Base64) on a thread (ActionHolder); the answer shows in a dialog of its
 * actions, retry and close, an error in a Retry/Close dialog.
 */
public class ActionView extends LinearLayout {
	/**
	 * The handler is created with the view, so it is bound to the looper of the thread that
	 * constructs it.
	 */
	private Handler handler = new Handler();
	private BaseActivity activity;
	private ApiFormList form;
	private int shareType;

	private ComposerLayout composer;
	private AttachmentLayout imageLayout;
	private ArrayList<CheckBoxLayout> checkBoxes = new ArrayList<CheckBoxLayout>();
	private View attachRow;
	private View attachedFileRow;
	private TextView attachedFileName;

	private Uri imageUri;
	private Uri fileUri;

	private ProgressDialog progressDialog;
	private Runnable loadRunnable = new ActionHolder(this);
	/**
	 * TRUE means no send is running. sendAction refuses to start while this is FALSE, and inside
	 * this class only setLoaded sets it back.
	 */
	private Boolean loaded = Boolean.TRUE;
	private ActionItem sendItem;
	/**
	 * sendAction stores these for the send's thread. collectFields copies the list, so the stored
	 * fields themselves never gain the photo or file entries.
	 */
	private ArrayList<ActionParam> sendFields;

	public ActionView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(BaseActivity activity, ActionItem item, ApiFormList form, int shareType) {
		this.activity = activity;
		this.form = form;
		this.shareType = shareType;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.posting));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		composer = new ComposerLayout(this, activity);
		// The counter starts as "0" followed by the counter suffix.
		composer.counter.setText(0 + getResources().getString(R.string.counter_suffix));
		composer.editText.addTextChangedListener(new CharCountWatcher(this, composer));
		composer.editText.setOnEditorActionListener(new NoOpEditorActionListener(this));
		composer.image.setOnClickListener(new CameraCaptureListener(this));
		composer.sendButton.setOnClickListener(new SendClickListener(this, form));
		addView(composer);

		imageLayout = new AttachmentLayout(this, activity);
		// The remove button stays hidden until showImage shows a photo.
		imageLayout.removeButton.setVisibility(View.GONE);
		imageLayout.removeButton.setOnClickListener(new ClearImageClickListener(this));
		addView(imageLayout);

		for (ActionParam checkBox : form.checkBoxes) {
			CheckBoxLayout row = new CheckBoxLayout(this, activity);
			row.checkBox.setText(checkBox.value);
			checkBoxes.add(row);
			addView(row);
		}

		Button attach = new Button(activity);
		attach.setText(R.string.attach_file);
		attach.setOnClickListener(new AttachFileClickListener(this));
		attachRow = attach;
		addView(attachRow);

		LinearLayout fileRow = new LinearLayout(activity);
		fileRow.setOrientation(HORIZONTAL);
		attachedFileName = new TextView(activity);
		// A width of 0 with weight 1 lets the file name take all the width the remove button
		// leaves.
		fileRow.addView(attachedFileName, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button remove = new Button(activity);
		remove.setText(R.string.remove);
		remove.setOnClickListener(new ClearAttachmentClickListener(this));
		fileRow.addView(remove);
		// The file row stays hidden until showFile swaps it in for the attach button.
		fileRow.setVisibility(View.GONE);
		attachedFileRow = fileRow;
		addView(attachedFileRow);

		LinearLayout pictures = new LinearLayout(activity);
		// 80 dp is converted to pixels by screen density. For example, at density 1.5 it becomes
		// 120 px. The same value sizes both the image request and the view.
		int size = (int) (80 * getResources().getDisplayMetrics().density);
		for (Attachment attachment : form.attachments) {
			ImageView picture = new ImageView(activity);
			picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
			picture.setOnClickListener(new AttachmentClickListener(this, attachment));
			activity.imageLoader.loadImage(activity, LogUtil.buildImageUrl(activity, attachment.sourceId, size, size), picture, activity.defaultImage, size, size, null, 0);
			pictures.addView(picture, new LinearLayout.LayoutParams(size, size));
		}
		addView(pictures);

		// The listeners are held by the activity, which passes its activity results on to them.
		activity.addListener(new ActionCallback(this, form));
		activity.addListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// A cancelled or failed result leaves any chosen photo and file unchanged.
				if (resultCode != Activity.RESULT_OK) {
					return;
				}
				// Request 1 ignores the returned intent and reads the photo from the fixed camera
				// file.
				if (requestCode == 1) {
					showImage(Uri.fromFile(cameraFile()));
				} else if (requestCode == 3 && data != null && data.getAction() != null) {
					showFile(Uri.fromFile(new File(data.getAction())));
				}
			}
		});
	}

	/** The file CameraCaptureListener has the camera write to. */
	private File cameraFile() {
		// The path is Android/data/<package>/files/camera.jpg under external storage.
		return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/"
				+ getContext().getPackageName() + "/files/" + "camera.jpg");
	}

	private void showImage(Uri uri) {
		imageUri = uri;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// An inSampleSize of 4 decodes a quarter of the width and height, one sixteenth of the
		// pixels. For example, a 2048x1536 photo becomes 512x384 for the preview.
		options.inSampleSize = 4;
		imageLayout.thumbnail.setImageBitmap(BitmapFactory.decodeFile(uri.getPath(), options));
		imageLayout.removeButton.setVisibility(View.VISIBLE);
	}

	private void showFile(Uri uri) {
		fileUri = uri;
		attachedFileName.setText(uri.getLastPathSegment());
		attachRow.setVisibility(View.GONE);
		attachedFileRow.setVisibility(View.VISIBLE);
	}

	/** The answer of a send: its message over its actions, retry (unless showBack) and close. */
	public void applyResult(ApiResult result) {
		// The array holds the actions plus close, plus retry unless showBack is set. With 2
		// actions and showBack false it has 4 entries (a0, a1, retry, close). With showBack true
		// it has 3 (a0, a1, close).
		CharSequence[] options = new CharSequence[result.showBack ? result.actions.size() + 1 : result.actions.size() + 2];
		for (int i = 0; i < result.actions.size(); i++) {
			options[i] = result.actions.get(i).title;
		}
		if (!result.showBack) {
			options[options.length - 2] = activity.getString(R.string.dialog_retry);
		}
		options[options.length - 1] = activity.getString(R.string.sys_close);
		try {
			new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(result.message)
					.setItems(options, new OptionClickListener(this, result, options)).show();
		} catch (Exception e) {
		}
	}

	/**
	 * Sends the form: its fields (params) with the text, the check boxes and the share type (the
	 * photo and the file join on the send's thread), to the send action, unless a send is still
	 * running.
	 */
	public static void sendAction(ActionView view, BaseActivity activity, ActionItem item, ActionParam[] params) {
		// The method returns quietly while a send runs, so repeated taps do not start a second
		// thread.
		if (!view.loaded.booleanValue()) {
			return;
		}
		ArrayList<ActionParam> fields = new ArrayList<ActionParam>();
		// The order is the caller's params, then the text, then the check boxes, then ShareType,
		// which is added only when non-zero.
		for (ActionParam param : params) {
			fields.add(param);
		}
		fields.add(new ActionParam("text", view.composer.editText.getText().toString()));
		for (int i = 0; i < view.checkBoxes.size(); i++) {
			// The rows were built from form.checkBoxes in the same order, so index i names the
			// value of row i. A checked box sends "1" and an unchecked one "0".
			fields.add(new ActionParam(view.form.checkBoxes[i].name, view.checkBoxes.get(i).checkBox.isChecked() ? "1" : "0"));
		}
		if (view.shareType != 0) {
			fields.add(new ActionParam("ShareType", String.valueOf(view.shareType)));
		}
		view.sendItem = item;
		view.sendFields = fields;
		// The busy flag is set and the dialog shown before the thread starts, so the thread never
		// runs while the view reads as idle.
		view.loaded = Boolean.FALSE;
		view.progressDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/** The fields of the send, with the photo and the file read now (on the send's thread). */
	public static ActionParam[] collectFields(ActionView view) throws IOException {
		ArrayList<ActionParam> fields = new ArrayList<ActionParam>(view.sendFields);
		if (view.imageUri != null) {
			// The whole file is read into memory and encoded without line breaks. Every 3 bytes
			// become 4 characters, so the text is about a third larger than the file.
			fields.add(new ActionParam("image", Base64.encodeToString(read(view.imageUri), Base64.NO_WRAP)));
		}
		if (view.fileUri != null) {
			// The file name is the last path segment, for example report.pdf for
			// /sdcard/docs/report.pdf.
			fields.add(new ActionParam("filename", view.fileUri.getLastPathSegment()));
			fields.add(new ActionParam("file", Base64.encodeToString(read(view.fileUri), Base64.NO_WRAP)));
		}
		return fields.toArray(new ActionParam[fields.size()]);
	}

	private static byte[] read(Uri uri) throws IOException {
		InputStream in = new FileInputStream(uri.getPath());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// The file is copied in 8 KB chunks until read reports the end of the file.
		for (int length; (length = in.read(buffer)) > 0;) {
			out.write(buffer, 0, length);
		}
		in.close();
		return out.toByteArray();
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ApiFormList getForm(ActionView view) {
		return view.form;
	}

	public static Handler getHandler(ActionView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(ActionView view) {
		return view.loadRunnable;
	}

	public static void setLoaded(ActionView view, Boolean loaded) {
		view.loaded = loaded;
	}

	public static ActionItem getSendItem(ActionView view) {
		return view.sendItem;
	}

	public static AttachmentLayout getImageLayout(ActionView view) {
		return view.imageLayout;
	}

	public static void setImageUri(ActionView view, Uri uri) {
		view.imageUri = uri;
	}

	public static void setFileUri(ActionView view, Uri uri) {
		view.fileUri = uri;
	}

	public static View getAttachRow(ActionView view) {
		return view.attachRow;
	}

	public static View getAttachedFileRow(ActionView view) {
		return view.attachedFileRow;
	}
}
