package unnamed;

/**
 * A reload request of a screen's view: restart its loading (or reload its page). BaseActivity
 * calls it from the title bar's reload button, the menu bar's refresh entry and a returned
 * action result that asks for a reload.
 */
public interface Listener
{
	/**
	 * From those button and menu callbacks it runs on the main thread.
	 */
	public void onReload();
}
