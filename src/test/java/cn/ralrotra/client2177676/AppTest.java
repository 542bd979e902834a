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
	private static StandInServer server;

	protected static synchronized StandInServer server() throws Exception {
		if (server == null) {
			server = new StandInServer(new File("stubs/server/data.json"));
			server.start(StandInServer.PORT);
		}
		return server;
	}

	@Before
	public void resetServer() throws Exception {
		server().reset();
	}

	/** Runs the main looper until condition holds (the app's worker threads post to it). */
	protected static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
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
}
