package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.ShareActivity;
import cn.ralrotra.client2177676.view.CommodityDetailPageView;

final class ShareClickListener3 implements View.OnClickListener {
    private CommodityDetailBinder2 holder;

    ShareClickListener3(CommodityDetailBinder2 holder) {
        this.holder = holder;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(CommodityDetailPageView.getActivity(this.holder.view), ShareActivity.class);
        intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(this.holder.view));
        intent.putExtra("Title", this.holder.detail.product.title);
        // The first image URL is passed on. An empty array gives an empty string, so indexing never
        // throws here.
        intent.putExtra("ImageURL", this.holder.detail.product.imageUrls.length > 0 ? this.holder.detail.product.imageUrls[0] : "");
        CommodityDetailPageView.getActivity(this.holder.view).startActivity(intent);
    }
}
