/*
 * Holds a share row's icon and label views so ShareAdapter can skip repeated lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2177676.ShareActivity;

public final class ShareViewHolder {

	ImageView icon;
	TextView label;

	ShareViewHolder(ShareActivity activity) {

	}
}
