package unnamed;

/**
 * One run of a content page: a block (div) or inline (span) run, bold or not, with its colours,
 * and what it is (kind): 0 text, 1 link, -1 navigation link, 2 image, 3 image link, 4 "read more",
 * 5/7 download, 6 video, 8 in-site link, -2 rule, -3 centred action, -4 action group, -5 in-site
 * action.
 */
public class ContentItem {
	public boolean block;
	public boolean bold;
	public String color = "";
	public String background = "";
	/**
	 * 0 is the default, plain text. Negative codes mark navigation, rules and action runs.
	 */
	public int kind;
	public String text = "";
	public String target = "";
	public String navTarget = "";
	public String image = "";
}
