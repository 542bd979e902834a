/*
 * Fills the main activity's home screen from the home data that main's static getters return. With
 * no HTML and no module page, it shows the menu as a text list or a row list. Otherwise it loads
 * the HTML into the web view, or builds the module page with an optional background colour and
 * image. It then sizes and fills the bottom toolbar grid, or hides it when there are no toolbar
 * items, and finally marks content ready and loading finished. It changes views, so it must run on
 * the UI thread.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.ralrotra.client2177676.main;
import cn.ralrotra.client2177676.R;

final class ContentRefresher implements Runnable {

	private ModuleHost owner;

	ContentRefresher(ModuleHost mhost) {
        this.owner = mhost;
	}

	public final void run() {
        // Stays false only on the menu-list path. The HTML and module-page paths set it, so the
        // menu background and the visibility changes at the end are skipped for them.
        boolean usingGrid = false;
        // html must not be null, since equals is called on it. The menu list is chosen only when
        // html is empty and modulePage is null.
        if (main.getHomeData(this.owner.activity).html.equals("")
        		&& main.getHomeData(this.owner.activity).modulePage == null) {
        	// listStyle 0 picks the one-line text list, and any other value picks the row list
        	// with a comment line. The list not used is hidden first, and both lists get an
        	// ItemClickListener3.
        	if (main.getHomeData(this.owner.activity).listStyle == 0) {
        		SimpleAdapter adapter = new SimpleAdapter(this.owner.activity, main.getMenuData(this.owner.activity), R.layout.main_text_menu_item, new String[] { "ItemImage", "ItemText" }, new int[] { R.id.row_image, R.id.row_text });
    			main.getRowListView(this.owner.activity).setVisibility(View.GONE);
    			main.getTextListView(this.owner.activity).setVisibility(View.VISIBLE);	
    			main.getTextListView(this.owner.activity).setAdapter(adapter);	
    			main.getTextListView(this.owner.activity).setOnItemClickListener(new ItemClickListener3(this.owner.activity));
        	} else {
        		SimpleAdapter adapter = new SimpleAdapter(this.owner.activity, main.getMenuData(this.owner.activity), R.layout.main_row_menu_item, new String[] { "ItemImage", "ItemText","ItemComment"}, new int[] { R.id.row_icon, R.id.row_title, R.id.row_comment });
    			main.getTextListView(this.owner.activity).setVisibility(View.GONE);
    			main.getRowListView(this.owner.activity).setVisibility(View.VISIBLE);	
    			main.getRowListView(this.owner.activity).setAdapter(adapter);	
    			main.getRowListView(this.owner.activity).setOnItemClickListener(new ItemClickListener3(this.owner.activity));
        	}
        } else {
        	((TextView) this.owner.activity.findViewById(R.id.main_title)).setText(R.string.main_content_title);
        	// HTML takes priority over a module page when both exist. It is loaded with the
        	// session base URL, so relative references resolve against that URL.
        	if (!main.getHomeData(this.owner.activity).html.equals("")) {
        		main.getWebView(this.owner.activity).loadDataWithBaseURL(LoginSession.getBaseUrl(this.owner.activity,""),main.getHomeData(this.owner.activity).html, "text/html", "utf-8", "");
        	} else {
        		// html is empty here, so by the first test modulePage is non-null. A colour of 0
        		// leaves the layout's background unchanged.
        		if (main.getHomeData(this.owner.activity).modulePage.backgroundColor != 0) {
        			main.getPageLayout(this.owner.activity).setBackgroundColor(main.getHomeData(this.owner.activity).modulePage.backgroundColor);
        		}
        		if (main.getHomeData(this.owner.activity).modulePage.backgroundImage != null && !main.getHomeData(this.owner.activity).modulePage.backgroundImage.equals("")) {
        			new ImageLoadTask(this.owner.activity, main.getPageLayout(this.owner.activity), main.getHomeData(this.owner.activity).modulePage.backgroundImage).executeTask(new Object[0]);
        		}
    			LogUtil.debug("addModulePage           2");
        		// The page layout and the content areas are shown only when addModulePage returns
        		// true. If it returns false, they stay as they were, but content is still marked
        		// ready at the end.
        		if (main.getPageBuilder(this.owner.activity).addModulePage(main.getHomeData(this.owner.activity).modulePage)) {
        			main.getPageLayout(this.owner.activity).setVisibility(View.VISIBLE);
        			this.owner.activity.findViewById(R.id.main_progress).setVisibility(View.GONE);
        			this.owner.activity.findViewById(R.id.main_header_line).setVisibility(View.GONE);
        			this.owner.activity.findViewById(R.id.main_content).setVisibility(View.VISIBLE);
        			this.owner.activity.findViewById(R.id.main_bottom).setVisibility(View.VISIBLE);
        			main.setContentReady(true);
        			main.setLoading(this.owner.activity,false);
        		}
        	}
        	usingGrid = true;
        }
        if (main.getToolbarItems(this.owner.activity).size() > 0) {
        	main.getToolbarGrid(this.owner.activity).setNumColumns(main.getToolbarItems(this.owner.activity).size());
        	this.owner.activity.getWindowManager().getDefaultDisplay().getWidth();
        	main.getToolbarItems(this.owner.activity).size();
        	DisplayMetrics metrics = new DisplayMetrics();
        	this.owner.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        	// Column width follows the screen width: up to 320 px gives 60, up to 480 px gives a
        	// quarter of the width less 40, and anything wider gives 120. For example, 400 px
        	// gives (400 - 40) / 4 = 90, and 480 px gives 110.
        	int columnWidth = metrics.widthPixels <= 320 ? 60 : metrics.widthPixels <= 480 ? (metrics.widthPixels - 40) / 4 : 120;
        	main.getToolbarGrid(this.owner.activity).setColumnWidth(columnWidth);
        	main.getHomeData(this.owner.activity).actions.add(new ActionItem());
        	ItemAdapter adapter = new ItemAdapter(this.owner.activity,this.owner.activity, main.getToolbarItems(this.owner.activity));
        	main.getToolbarGrid(this.owner.activity).setAdapter(adapter);
        	main.getToolbarGrid(this.owner.activity).setOnItemClickListener(new ItemClickListener3(this.owner.activity));
        } else {
        	main.getToolbarGrid(this.owner.activity).setVisibility(View.GONE);
        }
    	// On the menu-list path only, this shows the menu background and the content and bottom
    	// areas, and hides the progress view.
    	if (!usingGrid) {
    		this.owner.activity.findViewById(R.id.main_frame).setBackgroundResource(R.drawable.main_menu_background);
    		this.owner.activity.findViewById(R.id.main_progress).setVisibility(View.GONE);
			this.owner.activity.findViewById(R.id.main_content).setVisibility(View.VISIBLE);
			this.owner.activity.findViewById(R.id.main_bottom).setVisibility(View.VISIBLE);
    	}
    	// Runs on every path, including a module page that addModulePage rejected.
    	main.setContentReady(true);
		main.setLoading(this.owner.activity,false);
    }
}
