/*
 * Opens ShareActivity for the holder's commodity, passing its action item, the product title and
 * the first product image URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.ShareActivity;
import cn.ralrotra.client2177676.view.CommodityDetailPageView;

final class ShareClickListener3 implements View.OnClickListener {
    private CommodityDetailBinder2 holder;

    ShareClickListener3(CommodityDetailBinder2 holder1) {
        this.holder = holder1;
    }

    public final void onClick(View v) {
        Intent tempIntent = new Intent(CommodityDetailPageView.getActivity(this.holder.view), ShareActivity.class);
        tempIntent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(this.holder.view));
        tempIntent.putExtra("Title", this.holder.detail.product.title);
        // A product with no images sends an empty string as ImageURL rather than leaving the extra
        // out.
        tempIntent.putExtra("ImageURL", this.holder.detail.product.imageUrls.length > 0 ? this.holder.detail.product.imageUrls[0] : "");
        CommodityDetailPageView.getActivity(this.holder.view).startActivity(tempIntent);
    }
}
