/*
 * Pairs a text with an enabled flag.
 */
package unnamed;

public final  class TextFlag
{
	public String text="";
	public boolean enabled=false;
	public TextFlag(String text, boolean enabled, boolean enabled2) {
		super();
		this.text = text;
		// The flag comes from the third constructor argument.
		this.enabled =enabled2;
	}
}
