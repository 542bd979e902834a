/*
 * Exercises the inner screen's pop-up menu bar and its tab bar. The menu test opens a screen
 * through ActionsTest's helpers and counts reloads with a callback on the top bar. It reaches the
 * bar as the last child of the content layout's parent. The tab test builds a BaseActivity from an
 * ItemList wrapped in InnerItem and checks the title and the selected tab's colour after a switch.
 */
package cn.ralrotra.client2177676;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.InnerItem;
import unnamed.ItemList;

/** H1, H2: the inner screen's pop-up menu bar and its tab bar. */
public class MenuBarTest extends AppTest {

	@Test
	public void popUpMenuBar() throws Exception {
		BaseActivity screen = ActionsTest.screen(ActionsTest.item(10, 301, "Contact", ""));
		// A one-element array lets the lambda increment a count the test can read.
		final int[] reloads = new int[1];
		screen.topBar.setOnReload(() -> reloads[0]++);
		ViewGroup root = (ViewGroup) screen.findViewById(R.id.contentlayout).getParent();
		// The menu bar is the root's last child and stays GONE until the menu button is pressed.
		ViewGroup bar = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
		assertEquals(View.GONE, bar.getVisibility());
		screen.findViewById(R.id.topbar_menu).performClick();
		assertEquals(View.VISIBLE, bar.getVisibility());
		GridView menu = (GridView) bar.getChildAt(0);
		assertEquals(4, menu.getAdapter().getCount());

		// Entries run by index: 0 home, 2 refresh (one onReload call), 3 tasks.
		menu.getAdapter().getView(2, null, menu).performClick(); // refresh
		assertEquals(1, reloads[0]);
		menu.getAdapter().getView(3, null, menu).performClick(); // tasks: the action's result, two items
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Call us", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());
		menu.getAdapter().getView(0, null, menu).performClick(); // home
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP with SINGLE_TOP returns to an existing main screen instead of stacking a new
		// one. Running any entry hides the bar again.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void switchTabsOfMultiItemScreen() throws Exception {
		ItemList group = new ItemList();
		group.items.add(ActionsTest.item(10, 101, "News", ""));
		group.items.add(ActionsTest.item(10, 102, "Products", ""));
		group.items.add(ActionsTest.item(10, 103, "Offers", ""));
		// The ActionItem extra is the group's second item, so the screen opens on Products. The
		// InnerItem carries the whole group for the tab bar.
		Intent intent = new Intent().putExtra("ActionItem", group.items.get(1)).putExtra("InnerItem", new InnerItem(true, group, null));
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		LinearLayout tabs = (LinearLayout) screen.findViewById(R.id.tabbar);
		assertEquals(3, tabs.getChildCount());
		assertEquals("Products", screen.titleText.getText().toString());
		tabs.getChildAt(2).performClick();
		assertEquals("Offers", screen.titleText.getText().toString());
		// The tapped tab's text takes the label_selected colour.
		assertEquals(screen.getResources().getColor(R.color.label_selected), ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
	}
}
