/*
 * ContentPage whose only setup is its title, taken from the constructor's string.
 */
package unnamed;

public final class ListSection extends ContentPage {

	private static final long serialVersionUID = 993108215512626027L;

	ListSection(String s) {
		title = s;
	}

}
