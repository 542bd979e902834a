package unnamed;

import java.io.Serializable;

/**
 * Handed to the screen an action opens when the entry had several actions: the group whose
 * first item is opened (shown as tabs), or the module entry.
 */
public class InnerItem implements Serializable {
	/**
	 * Sent as the "InnerItem" intent extra, so everything it holds is serialized with it.
	 */
	private static final long serialVersionUID = 1L;

	public boolean inner;
	public ItemList group;
	public ModuleEntry entry;

	public InnerItem(boolean inner, ItemList group, ModuleEntry entry) {
		this.inner = inner;
		this.group = group;
		this.entry = entry;
	}
}
