/*
 * Groups an attachment with the view that shows it and its position.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class AttachmentEntry
{
  /**
   * The constructor does not set this, so it stays null until assigned elsewhere.
   */
  public ArrayList children;
  public Attachment attachment;
  public View view;
  public int position;

  public AttachmentEntry(Attachment attachment, View view, int position)
  {
    this.attachment = attachment;
    this.view = view;
    this.position = position;
  }
}
