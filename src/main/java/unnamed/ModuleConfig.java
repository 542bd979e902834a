package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One module of a designed page: what kind it is, its entries, and its style (row background,
 * border, columns, picture shape, icon size, text alignment and colours, search URL).
 */
public class ModuleConfig implements Serializable {
	/**
	 * The class is serialized along with its entries. Changing this id makes previously serialized
	 * forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The kind of module: 1 gallery, 2 gallery with dots, 3 picture grid, 4 picture cells, 5 picture
	 * cells side by side, 6 list, 7 cards, 8 picture list, 9 text navigation cells, 10 text rows,
	 * 11 one text line, 12 search bar, 13 a layout by name.
	 */
	public int type;
	/** The layout of a module of kind 13. */
	public String layoutName = "";
	/** Row background: 0 none, 1–7 a colour, 8/9 alternating rows. */
	public int backgroundStyle;
	/** 0 no border, 1 the border colour, else the alternate colour. */
	public int borderStyle;
	public int columnCount;
	/** Picture shape: 0/5 golden, 1 square, 2 4:3, 3 2:1, 4 16:9, 6 6:1, 7 3:1. */
	public int displayStyle;
	/** 1 small (32 dp), 2 middle (64 dp), else large (96 dp). */
	public int iconSize;
	/** 1 centre, 2 left, 3 right. */
	public int textAlign;
	public int selectedTextColor;
	public int textColor;
	public boolean hideTitle;
	/** The search page, with {zhuiword} where the query goes. */
	public String searchUrl = "";
	/**
	 * Starts empty, never null, so a module without entries can be iterated without a check.
	 */
	public ArrayList<ModuleEntry> entries = new ArrayList<ModuleEntry>();
}
