package unnamed;

/**
 * Called when the host BaseActivity comes back to the front: the view pushes its state back to the
 * activity (title, page data) or resumes what it paused.
 */
public interface AdapterUpdateCallback
{
	/**
	 * Runs on every return to the front, so it can run many times for one view.
	 */
	public void onHostResume();
}
