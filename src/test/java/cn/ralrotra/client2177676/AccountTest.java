/*
 * Robolectric tests of the account screens against the test server reached through
 * AppTest.server(), whose JSON data holds a "users" array that starts with one user. Each test
 * fills EditTexts, clicks a button, and polls with waitFor until the screen finishes or a toast
 * appears. It then compares the result code, the "login" preferences, LoginSession.loginString and
 * the server's users.
 */
package cn.ralrotra.client2177676;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoginSession;

/**
 * A4, C1–C6: logging in, registering and managing the account, against the stand-in server (which
 * takes passwords from the POSTed form only, so a password sent in the address fails).
 */
public class AccountTest extends AppTest {

	/**
	 * Every screen opened this way gets "isExtends" set to true; setup() takes the activity
	 * through create, start and resume.
	 */
	private static <T extends Activity> T open(Class<T> screen) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("isExtends", true);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * The preferences the app writes after logging in; the tests read the keys username, password
	 * and loginstr.
	 */
	private static SharedPreferences login() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	/**
	 * Index 0 is the user the data starts with; index 1 is the account that a registration adds.
	 */
	private static JSONObject user(int index) throws Exception {
		return server().data().getJSONArray("users").getJSONObject(index);
	}

	/** alice logged in: the server knows her login string and the app sends it. */
	private static void loggedInAsAlice() throws Exception {
		// Both sides must hold the same string, so that requests the app sends as the logged-in
		// user match a user on the server.
		user(0).put("loginString", "L1-test");
		LoginSession.loginString = "L1-test";
	}

	/**
	 * Runs the tasks queued on the main looper, such as posted clicks, so that started activities
	 * and toasts become visible.
	 */
	private static void idle() {
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * Satisfied by any toast, so tests that expect a second toast call ShadowToast.reset() first;
	 * otherwise the earlier toast would end the wait at once.
	 */
	private static void waitForToast() throws Exception {
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
	}

	@Test
	public void startUpPromptOffersLoginRegisterAndOneTapRegistration() throws Exception {
		// loginMode 1 makes start-up show the login prompt with three buttons.
		server().data().getJSONObject("home").put("loginMode", 1);
		main home = Robolectric.buildActivity(main.class).setup().get();
		String prompt = home.getString(R.string.login_required);
		// Waits for the dialog with the login_required message in particular, since the latest
		// dialog may be a different one at first.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& prompt.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Positive opens LoginActivity for result, neutral opens RegActivity, and negative
		// registers in one tap, which adds a second server user and saves a loginstr.
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals(RegActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// The registration completes asynchronously, so the test polls until loginstr is
		// non-empty.
		waitFor(() -> !login().getString("loginstr", "").equals(""));
		assertEquals(2, server().data().getJSONArray("users").length());
	}

	@Test
	public void oneTapRegistrationAtStartUpSavesTheGeneratedAccount() throws Exception {
		// loginMode 2 registers without any prompt at start-up.
		server().data().getJSONObject("home").put("loginMode", 2);
		main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> main.loggedIn);
		// The generated account is the second server user; its name, password and login string
		// must all be saved on the app side.
		JSONObject made = user(1);
		assertEquals(made.getString("username"), login().getString("username", ""));
		assertEquals(made.getString("password"), login().getString("password", ""));
		assertEquals(made.getString("loginString"), LoginSession.loginString);
		// config_silent_register is empty: the generated name and password are shown
		String shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(shown, shown.contains(made.getString("username")) && shown.contains(made.getString("password")));
		// After logging in, the home screen starts the check service by its action.
		assertEquals("cn.ralrotra.client2177676.CheckNewService", shadowOf(home).getNextStartedService().getAction());
	}

	@Test
	public void loginSavesTheLoginAndCloses() throws Exception {
		LoginActivity screen = open(LoginActivity.class);
		// The name is padded with spaces; the test expects the trimmed name to be the one stored.
		type(screen, R.id.username, " alice ");
		type(screen, R.id.password, "secret1");
		screen.findViewById(R.id.submit).performClick();
		waitFor(() -> screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals("alice", login().getString("username", ""));
		assertEquals(user(0).getString("loginString"), login().getString("loginstr", ""));
		assertEquals(user(0).getString("loginString"), LoginSession.loginString);
	}

	@Test
	public void loginRefusesAWrongPasswordIgnoresEmptyFieldsAndReportsErrors() throws Exception {
		LoginActivity screen = open(LoginActivity.class);
		type(screen, R.id.username, "alice");
		screen.findViewById(R.id.submit).performClick();
		// With an empty password, no request may be sent. The test has no event to wait for, so it
		// sleeps and idles, then requires that no toast appeared.
		Thread.sleep(300);
		idle();
		assertEquals(null, ShadowToast.getTextOfLatestToast());

		type(screen, R.id.password, "wrong");
		screen.findViewById(R.id.submit).performClick();
		waitForToast();
		assertEquals("Wrong username or password.", ShadowToast.getTextOfLatestToast());
		assertTrue(!screen.isFinishing());

		ShadowToast.reset();
		// With the users array removed, the test expects the failed request to surface as a toast
		// containing "HTTP 500".
		server().data().remove("users");
		screen.findViewById(R.id.submit).performClick();
		waitForToast();
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("HTTP 500"));
	}

	@Test
	public void registerSavesTheLoginAndCloses() throws Exception {
		RegActivity screen = open(RegActivity.class);
		type(screen, R.id.reg_name, "bob");
		type(screen, R.id.reg_pswd, "pw2");
		type(screen, R.id.reg_email, "bob@example.com");
		screen.findViewById(R.id.submit).performClick();
		waitFor(() -> screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// The new account, stored with its email, is the second server user.
		assertEquals("bob@example.com", user(1).getString("email"));
		assertEquals(user(1).getString("loginString"), login().getString("loginstr", ""));
		assertEquals("bob", login().getString("username", ""));
	}

	@Test
	public void registerRefusesATakenName() throws Exception {
		RegActivity screen = open(RegActivity.class);
		type(screen, R.id.reg_name, "alice");
		type(screen, R.id.reg_pswd, "other");
		screen.findViewById(R.id.submit).performClick();
		// A refusal also has no event to wait on, so a fixed sleep is used; then the test checks
		// that no user was added and that no loginstr was saved.
		Thread.sleep(500);
		idle();
		assertTrue(!screen.isFinishing());
		assertEquals(1, server().data().getJSONArray("users").length());
		assertEquals("", login().getString("loginstr", ""));
	}

	@Test
	public void manageAccountOpensItsFourEntries() throws Exception {
		OptionListActivity options = open(OptionListActivity.class);
		// Child 4 of the options list opens a confirmation dialog; its positive button starts
		// ManageAccountActivity.
		options.listView.getChildAt(4).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent account = shadowOf(options).getNextStartedActivity();
		assertEquals(ManageAccountActivity.class.getName(), account.getComponent().getClassName());
		ManageAccountActivity screen = Robolectric.buildActivity(ManageAccountActivity.class, account).setup().get();
		ListView list = screen.listView;
		Class<?>[] opened = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
		assertEquals(4, list.getAdapter().getCount());
		// Entries are clicked in the order of the opened array, and each started intent must carry
		// isExtends.
		for (int i = 0; i < 4; i++) {
			list.performItemClick(null, i, i);
			Intent intent = shadowOf(screen).getNextStartedActivity();
			assertEquals(opened[i].getName(), intent.getComponent().getClassName());
			assertTrue(intent.getBooleanExtra("isExtends", false));
		}
	}

	@Test
	public void changeUsernameKeepsTheNewName() throws Exception {
		loggedInAsAlice();
		ChangeUsernameActivity screen = open(ChangeUsernameActivity.class);
		// the first field asks for the password (sent as PassWord) and hides it
		android.widget.EditText password = (android.widget.EditText) screen.findViewById(R.id.oldname);
		assertEquals(screen.getString(R.string.hint_old_password), password.getHint().toString());
		assertEquals(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
		type(screen, R.id.oldname, "secret1");
		type(screen, R.id.newname, "alice2");
		screen.findViewById(R.id.chname_button).performClick();
		waitFor(() -> screen.isFinishing());
		idle();
		assertEquals("Username changed.", ShadowToast.getTextOfLatestToast());
		assertEquals("alice2", user(0).getString("username"));
		assertEquals("alice2", login().getString("username", ""));
		// The rename updates the stored username but leaves loginstr equal to the server's login
		// string.
		assertEquals(user(0).getString("loginString"), login().getString("loginstr", ""));
	}

	@Test
	public void changeUsernameRefusesATakenName() throws Exception {
		loggedInAsAlice();
		JSONArray users = server().data().getJSONArray("users");
		// A second user holding the target name is added before the screen opens.
		users.put(new JSONObject().put("id", 2).put("username", "bob").put("password", "x"));
		ChangeUsernameActivity screen = open(ChangeUsernameActivity.class);
		type(screen, R.id.oldname, "secret1");
		type(screen, R.id.newname, "bob");
		screen.findViewById(R.id.chname_button).performClick();
		waitForToast();
		assertEquals("The username bob is taken.", ShadowToast.getTextOfLatestToast());
		assertTrue(!screen.isFinishing());
		assertEquals("alice", user(0).getString("username"));
	}

	@Test
	public void changePasswordKeepsTheNewPasswordAndRefusesAWrongOne() throws Exception {
		loggedInAsAlice();
		// Two separate screens: the one with a wrong old password stays open, and the one with the
		// right password finishes.
		ChangePasswordActivity wrong = open(ChangePasswordActivity.class);
		type(wrong, R.id.oldpwo, "nope");
		type(wrong, R.id.newpwo, "new1");
		wrong.findViewById(R.id.ch).performClick();
		waitForToast();
		assertEquals("Wrong password.", ShadowToast.getTextOfLatestToast());
		assertTrue(!wrong.isFinishing());

		ShadowToast.reset();
		ChangePasswordActivity screen = open(ChangePasswordActivity.class);
		type(screen, R.id.oldpwo, "secret1");
		type(screen, R.id.newpwo, "new1");
		screen.findViewById(R.id.ch).performClick();
		waitFor(() -> screen.isFinishing());
		idle();
		assertEquals("Password changed.", ShadowToast.getTextOfLatestToast());
		assertEquals("new1", user(0).getString("password"));
	}
}
