package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.AlbumActivity;
import cn.ralrotra.client2177676.view.CommodityDetailPageView;

final class AlbumOpenListener implements View.OnClickListener {
    private CommodityDetailBinder2 holder;

    AlbumOpenListener(CommodityDetailBinder2 holder) {
        this.holder = holder;
    }

    public final void onClick(View v) {
        // Opens the album screen with this page's picture list; isExtends is set to true on every
        // open from this button.
        Intent intent = new Intent(CommodityDetailPageView.getActivity(holder.view), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", CommodityDetailPageView.getImageUrls(holder.view));
        CommodityDetailPageView.getActivity(holder.view).startActivity(intent);
    }
}
