package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class AttachmentEntry
{
  public ArrayList children;
  public Attachment attachment;
  public View view;
  public int position;

  public AttachmentEntry(Attachment paramAttachment, View paramView, int paramInt)
  {
    this.attachment = paramAttachment;
    this.view = paramView;
    this.position = paramInt;
  }
}
