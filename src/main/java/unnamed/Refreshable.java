/*
 * Contract for objects that can reload their content when asked.
 */
package unnamed;

public interface Refreshable {
	void refresh();//刷新
}
