/*
 * Lays out a page as a vertical column, each ModuleConfig adding zero or more views: render clears
 * the column and adds a page's modules, and addModules appends more below. addModule picks the
 * views by config.type, 1 to 13, and ignores any other type. Taps go to click listeners holding
 * the module's entries. Pictures go through the layout's single ImageLoader with a width hint and
 * a placeholder, and text rows take their colours from applyItemStyle. Static accessors hand the
 * loader, placeholder, colour scheme, width and host activity to the helpers built with this
 * layout.
 */
package cn.ralrotra.client2177676.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client2177676.R;
import unnamed.GalleryAutoScroller;
import unnamed.GalleryLayout;
import unnamed.GalleryPointAutoScroller;
import unnamed.GallerySelectionListener;
import unnamed.GridModuleLayout;
import unnamed.ImageGridModuleLayout;
import unnamed.ImageLoader;
import unnamed.ImageModuleLayout;
import unnamed.ListModuleLayout;
import unnamed.ListModuleLayoutAlt;
import unnamed.LogUtil;
import unnamed.ModuleConfig;
import unnamed.ModuleEntry;
import unnamed.ModuleGridAdapter;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleListAdapter;
import unnamed.ModuleListLayout;
import unnamed.ModuleOpenAltClickListener;
import unnamed.ModuleOpenClickListener;
import unnamed.ModuleOpenFirstClickListener;
import unnamed.PageAdapter;
import unnamed.PageListener;
import unnamed.PointGalleryLayout;
import unnamed.SearchClickListener;
import unnamed.SearchLayout;
import unnamed.TextModuleLayout;
import unnamed.TextModuleLayoutBasic;
import unnamed.TextModuleLayoutSimple;
import unnamed.ViewModuleLayout;

/**
 * A designed (module) page built from the server's page data: its modules one below the other
 * (ModuleConfig.type says which kind each is). Taps open the entries' actions.
 */
public class ModulePageLayout extends LinearLayout {
	private final ImageLoader imageLoader;
	private final Bitmap defaultImage;
	/**
	 * One scheme per layout, shared by every module it builds.
	 */
	private final ColorScheme colorScheme = new ColorScheme();

	/** The row colours of the modules: alternating rows (style 8, 9 the alternate) and borders. */
	public static class ColorScheme {
		public int evenRowColor = 0xFFFFFFFF;
		public int oddRowColor = 0xFFF2F2F2;
		public int evenRowColorAlt = 0xFFF5F5F0;
		public int oddRowColorAlt = 0xFFE3F2FD;
		public int borderColor = 0xFFDDDDDD;
		public int borderColorAlt = 0xFF90CAF9;
	}

	/** The row backgrounds of styles 1–7 (0 leaves the row as it is). */
	private static final int[] BACKGROUNDS = { 0, 0xFFFFFFFF, 0xFF37474F, 0xFFF2F2F2, 0xFFFFF8E1, 0xFFE8F5E9, 0xFFE3F2FD, 0xFFFCE4EC };

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// The context must be an Activity, or this cast throws ClassCastException when the layout
		// is inflated.
		imageLoader = new ImageLoader((Activity) context);
		// Decoded once per layout and reused as the placeholder for every picture.
		defaultImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
	}

	public static Activity getHostContext(ModulePageLayout layout) {
		return (Activity) layout.getContext();
	}

	public static int getContentWidth(ModulePageLayout layout) {
		// Before the first layout pass getWidth() is 0, so the screen width is used instead. On a
		// 1080-pixel-wide screen, a freshly built page asks for pictures 1080 wide.
		return layout.getWidth() > 0 ? layout.getWidth() : layout.getResources().getDisplayMetrics().widthPixels;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}

	/** The placeholder shown while a picture loads. */
	public static Bitmap getDefaultImage(ModulePageLayout layout) {
		return layout.defaultImage;
	}

	public static ColorScheme getColorScheme(ModulePageLayout layout) {
		return layout.colorScheme;
	}

	/** Gives a row the background of its module's style and returns the text colour for it. */
	public static int applyItemStyle(ModulePageLayout layout, View view, int style) {
		// Only styles 1 to 7 change the background; 0, 8, 9 or any other value keep it. Style 2
		// has the dark 0xFF37474F background, so it alone gets white text, and every other style
		// gets near-black 0xFF212121.
		if (style > 0 && style < BACKGROUNDS.length) {
			view.setBackgroundColor(BACKGROUNDS[style]);
		}
		return style == 2 ? 0xFFFFFFFF : 0xFF212121;
	}

	/** Builds the home screen's page; false when it has nothing to show. */
	public boolean addModulePage(PageListener page) {
		render(page);
		// False when no module added a view. This happens with an empty list, only unknown types,
		// or modules whose entries are empty, such as type 11 with none.
		return getChildCount() > 0;
	}

	/** Shows the page's modules in place of what was shown. */
	public void render(PageListener page) {
		// Clearing first means calling render twice with the same page shows its modules once, not
		// twice.
		removeAllViews();
		addModules(page.modules);
	}

	/** Adds modules below the ones shown (the list under a page). */
	public void addModules(ArrayList<ModuleConfig> modules) {
		// A null list throws here; an empty list adds nothing.
		for (ModuleConfig module : modules) {
			addModule(module);
		}
	}

	private void addModule(ModuleConfig config) {
		Context context = getContext();
		ArrayList<ModuleEntry> entries = config.entries;
		switch (config.type) {
		case 1: {
			GalleryLayout gallery = new GalleryLayout(this, context);
			gallery.gallery.setAdapter(new ModuleGridAdapter(this, context, entries, 2, config));
			gallery.gallery.setOnItemClickListener(new ModuleItemClickListener(this, entries));
			addView(gallery);
			// Each gallery module starts its own thread every time it is built, so rendering the
			// same page again starts another.
			new Thread(new GalleryAutoScroller(this, gallery, entries, config)).start();
			break;
		}
		case 2: {
			PointGalleryLayout gallery = new PointGalleryLayout(this, context);
			gallery.gallery.setAdapter(new ModuleGridAdapter(this, context, entries, 2, config));
			gallery.gallery.setOnItemClickListener(new ModuleItemClickListener(this, entries));
			gallery.gallery.setOnItemSelectedListener(new GallerySelectionListener(this, gallery));
			// Sized to the entry count before the gallery is added, giving one point per entry.
			gallery.pointView.setPageCount(entries.size());
			addView(gallery);
			new Thread(new GalleryPointAutoScroller(this, gallery, entries)).start();
			break;
		}
		case 3: {
			GridModuleLayout grid = new GridModuleLayout(this, context);
			// A count of zero or less leaves the grid's own column setting.
			if (config.columnCount > 0) {
				grid.grid.setNumColumns(config.columnCount);
			}
			grid.grid.setAdapter(new ModuleGridAdapter(this, context, entries, 0, config));
			grid.grid.setOnItemClickListener(new ModuleItemClickListener(this, entries));
			addView(grid);
			break;
		}
		case 4:
			for (ModuleEntry entry : entries) {
				ImageModuleLayout cell = new ImageModuleLayout(this, context);
				// Each picture is requested at the full page width, and one cell is added per
				// entry.
				loadPicture(entry, cell.image, getContentWidth(this));
				cell.image.setOnClickListener(new ModuleOpenClickListener(this, entry));
				addView(cell);
			}
			break;
		case 5: {
			// A new row starts every columns entries: 5 entries in 2 columns give rows of 2, 2 and
			// 1, and the lone last cell, with weight 1, takes the whole row. Each picture is
			// requested at the width divided by the columns, 540 on a 1080-pixel page.
			int columns = config.columnCount > 0 ? config.columnCount : 2;
			LinearLayout row = null;
			for (int i = 0; i < entries.size(); i++) {
				if (i % columns == 0) {
					row = new LinearLayout(context);
					addView(row);
				}
				ImageGridModuleLayout cell = new ImageGridModuleLayout(this, context);
				loadPicture(entries.get(i), cell.image, getContentWidth(this) / columns);
				cell.image.setOnClickListener(new ModuleOpenAltClickListener(this, entries.get(i)));
				row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			break;
		}
		case 6: {
			ListModuleLayout list = new ListModuleLayout(this, context);
			list.list.setAdapter(new ModuleListAdapter(this, context, entries, config));
			addView(list);
			break;
		}
		case 7: {
			ListModuleLayoutAlt list = new ListModuleLayoutAlt(this, context);
			list.list.setAdapter(new PageAdapter(this, context, entries, config));
			addView(list);
			break;
		}
		case 8: {
			ModuleListLayout list = new ModuleListLayout(this, context);
			list.listView.setAdapter(new ModuleGridAdapter(this, context, entries, 1, config));
			list.listView.setOnItemClickListener(new ModuleItemClickListener(this, entries));
			addView(list);
			break;
		}
		case 9: {
			LinearLayout row = null;
			for (int i = 0; i < entries.size(); i++) {
				// With a column count of zero or less, every entry gets its own row. Otherwise a
				// new row starts at each multiple of the count, and entry 0 always starts one, so
				// row is never null when a cell is added.
				if (config.columnCount <= 0 || i % config.columnCount == 0) {
					row = new LinearLayout(context);
					addView(row);
				}
				TextModuleLayout cell = new TextModuleLayout(this, context, config, false);
				cell.text.setText(Html.fromHtml(entries.get(i).title));
				cell.text.setOnClickListener(new ModuleOpenFirstClickListener(this, entries.get(i)));
				row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			break;
		}
		case 10:
			for (ModuleEntry entry : entries) {
				TextModuleLayoutBasic cell = new TextModuleLayoutBasic(this, context);
				// Background and text colour come from the module's backgroundStyle, one call per
				// row.
				cell.text.setTextColor(applyItemStyle(this, cell.text, config.backgroundStyle));
				cell.text.setPadding(10, 10, 10, 10);
				cell.text.setText(Html.fromHtml(entry.title));
				cell.text.setOnClickListener(new ModuleOpenFirstClickListener(this, entry));
				addView(cell);
			}
			break;
		case 11:
			// Shows only the first entry, on one line, using its text or its title when the text
			// is empty. With no entries the module adds nothing.
			if (entries.size() > 0) {
				TextModuleLayoutSimple cell = new TextModuleLayoutSimple(this, context);
				cell.text.setTextColor(applyItemStyle(this, cell.text, config.backgroundStyle));
				cell.text.setPadding(10, 6, 10, 6);
				cell.text.setSingleLine(true);
				cell.text.setText(Html.fromHtml(entries.get(0).text.equals("") ? entries.get(0).title : entries.get(0).text));
				cell.text.setOnClickListener(new ModuleOpenFirstClickListener(this, entries.get(0)));
				addView(cell);
			}
			break;
		case 12: {
			SearchLayout search = new SearchLayout(this, context);
			search.searchButton.setOnClickListener(new SearchClickListener(this, search, config));
			addView(search);
			break;
		}
		case 13:
			addView(new ViewModuleLayout(this, context, config.layoutName));
			break;
		}
	}

	private void loadPicture(ModuleEntry entry, ImageView view, int width) {
		// An empty imageUrl skips loading and leaves the view as created. Otherwise the URL is
		// built for the requested width, and the placeholder shows until the picture arrives.
		if (!entry.imageUrl.equals("")) {
			imageLoader.loadImage(getContext(), LogUtil.buildImageUrl(getContext(), entry.imageUrl, width, 0), view, defaultImage, 0, 0, null, 0);
		}
	}
}
