/*
 * Opens AlbumActivity for the commodity view that the holder points at. It passes that view's
 * image URL list as "piclist" and an "isExtends" flag of true, and the view's activity both builds
 * and starts the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.AlbumActivity;
import cn.ralrotra.client2177676.view.CommodityDetailPageView;

final class AlbumOpenListener implements View.OnClickListener {
    private CommodityDetailBinder2 holder;

    AlbumOpenListener(CommodityDetailBinder2 holder1) {
        this.holder = holder1;
    }

    public final void onClick(View v) {
        Intent tempIntent = new Intent(CommodityDetailPageView.getActivity(holder.view), AlbumActivity.class);
        tempIntent.putExtra("isExtends", true);
        tempIntent.putExtra("piclist", CommodityDetailPageView.getImageUrls(holder.view));
        CommodityDetailPageView.getActivity(holder.view).startActivity(tempIntent);
    }
}
