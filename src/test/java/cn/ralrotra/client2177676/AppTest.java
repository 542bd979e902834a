package cn.ralrotra.client2177676;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Base of the app's tests: the stand-in server runs on the port the app's server_url names, with
 * its data reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * One server serves every test class in the JVM; it is started on first use and never stopped,
	 * so only the reset before each test separates the tests.
	 */
	private static StandInServer server;

	/**
	 * Synchronized so two first calls cannot both start a server on the same port.
	 */
	protected static synchronized StandInServer server() throws Exception {
		if (server == null) {
			server = new StandInServer(new File("stubs/server/data.json"));
			server.start(StandInServer.PORT);
		}
		return server;
	}

	@Before
	public void resetServer() throws Exception {
		// Undoes what the last test changed in the data, such as removed keys or added news.
		server().reset();
	}

	/** Runs the main looper until condition holds (the app's worker threads post to it). */
	protected static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		// Gives up after 10 seconds.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idles the main looper first, so results posted by worker threads run before the
			// check; waitFor(() -> true) only drains it once.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	/** The texts a view shows, one a line (the text views on screen, in layout order). */
	protected static String texts(android.view.View view) {
		// A text view that is not shown adds nothing; buttons and edit texts count as text views.
		if (view instanceof android.widget.TextView) {
			return view.isShown() ? ((android.widget.TextView) view).getText() + "\n" : "";
		}
		StringBuilder all = new StringBuilder();
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
			}
		}
		return all.toString();
	}
}
