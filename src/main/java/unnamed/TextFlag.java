package unnamed;

public final  class TextFlag
{
	public String text="";
	public boolean enabled=false;
	public TextFlag(String text, boolean ignored, boolean enabled) {
		super();
		this.text = text;
		this.enabled =enabled;
	}
}
