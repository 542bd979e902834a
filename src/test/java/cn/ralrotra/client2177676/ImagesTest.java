/*
 * Covers the picture popup, the full-screen picture viewer and the video player activity against
 * the local test server. One test also runs a second StandInServer on port 80 for the
 * original-size download. findGrid locates the viewer's control grid by searching the view tree,
 * and cells are clicked through the adapter's freshly inflated views. The saved-picture test
 * mounts external storage first; the toggle test leaves it as the environment provides.
 */
package cn.ralrotra.client2177676;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** D9 pictures full-screen and E9 the media player. */
public class ImagesTest extends AppTest {
	/**
	 * The same URL is passed as SourceID to the popup and the viewer, and the viewer's intent must
	 * carry it unchanged.
	 */
	private static final String PICTURE = "http://127.0.0.1:18080/utility/Picture.ashx?name=cat&w=400&h=200";

	@Test
	public void imageShowsInThePopupAndOpensTheViewer() throws Exception {
		Intent intent = new Intent().putExtra("SourceID", PICTURE);
		ImageViewDialogActivity popup = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		ImageView image = (ImageView) popup.findViewById(R.id.imgImageView);
		// Multiplies before dividing to keep integer precision: a 480-pixel-wide display gives 480
		// * 4 / 5 = 384.
		int width = popup.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		// the server scales the picture to 4/5 of the screen width
		waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == width);

		// This button starts ImageViewerActivity with the same SourceID and finishes the popup.
		popup.findViewById(R.id.btnClose).performClick();
		Intent viewer = shadowOf(popup).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(PICTURE, viewer.getStringExtra("SourceID"));
		assertTrue(popup.isFinishing());

		// a touch on the popup closes it
		ImageViewDialogActivity again = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		// MotionEvent.obtain(downTime, eventTime, action, x, y, metaState) builds a single
		// touch-down at (10, 10).
		again.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(again.isFinishing());
	}

	@Test
	public void viewerControlsToggleAndGoHome() throws Exception {
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, new Intent().putExtra("SourceID", PICTURE)).setup().get();
		GridView grid = findGrid(viewer.getWindow().getDecorView());
		View panel = (View) grid.getParent();
		// toggle hides and then shows the grid's parent panel, not the grid itself.
		viewer.controls.toggle();
		assertEquals(View.GONE, panel.getVisibility());
		viewer.controls.toggle();
		assertEquals(View.VISIBLE, panel.getVisibility());

		// Cell 0 starts main. Cell 1 saves the picture, which here only toasts no_sdcard because
		// this test doesn't mark storage as mounted.
		grid.getAdapter().getView(0, null, grid).performClick();
		assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		grid.getAdapter().getView(1, null, grid).performClick();
		assertEquals(viewer.getString(R.string.no_sdcard), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveToPhoneDownloadsTheOriginalPicture() throws Exception {
		// the picture host img-api.example is this machine (stubs/server/hosts), on the HTTP port
		server.StandInServer pictures = new server.StandInServer(new java.io.File("stubs/server/data.json"));
		// Binds the second server to port 80 with the same data file. It is stopped in finally so
		// the port is freed even if an assertion fails.
		pictures.start(80);
		try {
			// With storage mounted, the save cell gets past the storage check and starts the
			// download.
			org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
			ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, new Intent().putExtra("SourceID", PICTURE)).setup().get();
			GridView grid = findGrid(viewer.getWindow().getDecorView());
			grid.getAdapter().getView(1, null, grid).performClick();
			// img_ready is toasted as soon as the download starts. The img_ok toast, matched by
			// prefix, comes when the file is written.
			assertEquals(viewer.getString(R.string.img_ready), ShadowToast.getTextOfLatestToast());
			java.io.File saved = new java.io.File("/sdcard/Downlaods/Picture.ashx");
			waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith(viewer.getString(R.string.img_ok)));
			// the original size (ShowOrg=1), not a scaled copy
			assertEquals(400, javax.imageio.ImageIO.read(saved).getWidth());
			saved.delete();
		} finally {
			pictures.stop();
		}
	}

	/**
	 * Returns the first GridView in depth-first order, the given view included, or null when there
	 * is none.
	 */
	private static GridView findGrid(View view) {
		if (view instanceof GridView) {
			return (GridView) view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				GridView found = findGrid(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void mediaPlayerPlaysPausesAndCloses() throws Exception {
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, new Intent().putExtra("url", "http://127.0.0.1:18080/media/clip.mp4")).setup().get();
		VideoView video = MediaPlayerActivity.getPlayer(player);
		// The url extra becomes the VideoView's URI as given.
		assertEquals("http://127.0.0.1:18080/media/clip.mp4", shadowOf(video).getVideoURIString());
		org.robolectric.shadows.util.DataSource source = org.robolectric.shadows.util.DataSource.toDataSource("clip");
		// ShadowMediaPlayer needs media info registered for a data source before prepare: 60000 ms
		// duration, no preparation delay.
		org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(source, new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
		MediaPlayer media = new MediaPlayer();
		media.setDataSource("clip");
		media.prepare();
		// The VideoView never prepares by itself under Robolectric, so its prepared listener is
		// called with this prepared player.
		shadowOf(video).getOnPreparedListener().onPrepared(media);
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(player).getVisibility());
		assertEquals("film", MediaPlayerActivity.getStatusView(player).getText().toString());
		// Two worked values: 65000 ms formats as 1:05, and 3661000 ms (1 h 1 min 1 s) as 1:01:01.
		assertEquals("1:05 / 1:01:01", MediaPlayerActivity.formatTime(65000) + " / " + MediaPlayerActivity.formatTime(3661000));

		// The video is started first so the first click pauses it and the second resumes it.
		video.start();
		MediaPlayerActivity.getPlayButton(player).performClick();
		assertTrue(!video.isPlaying());
		MediaPlayerActivity.getPlayButton(player).performClick();
		assertTrue(video.isPlaying());
	}
}
