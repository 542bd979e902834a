/*
 * Merges a freshly loaded batch from the list view's data into the rows it already holds, then
 * refreshes or replaces the adapter. There are two parallel row lists: pages, shown by a
 * CommodityListAdapter with a TextEntry as the "more" row, and items, shown by a
 * CommentListAdapter with a CardEntry as the "more" row. Unless the list is being cleared, a
 * trailing more row is removed, the new batch is appended, and a fresh more row is added while
 * pages remain. Finally the loading flag is cleared and the activity's showPage receives the data.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListView;
import cn.ralrotra.client2177676.R;

import java.util.Iterator;

public final class ListDataRefresher implements Runnable {
	
	private CListView listView;

    public ListDataRefresher(CListView listView2) {
        this.listView = listView2;
    }

    @Override
    public final void run() {
        // A clear request drops all old rows, so the new batch replaces them instead of extending
        // them.
        if (CListView.isClearList(this.listView)) {
            CListView.getPages(this.listView).clear();
            CListView.getItems(this.listView).clear();
        } else {
            // A trailing TextEntry, such as the more row appended below, is removed so that the
            // new rows land before any fresh one.
            if (CListView.getPages(this.listView).size() > 0
                && (CListView.getPages(this.listView).get(CListView.getPages(this.listView).size() - 1) instanceof TextEntry)) {
                CListView.getPages(this.listView).remove(CListView.getPages(this.listView).size() - 1);
                // Only when the page count is 1 is the adapter refreshed at once, so the removed row disappears
                // now.
                if (CListView.getPageCount(this.listView) == 1) {
                    // The cast assumes the list currently shows a CommodityListAdapter; this block
                    // has no try, so a different adapter throws ClassCastException out of run.
                    CommodityListAdapter adapter = (CommodityListAdapter) CListView.getListView(this.listView).getAdapter();
                    adapter.pages = CListView.getPages(this.listView);
                    adapter.notifyDataSetChanged();
                }
            }
            // The same removal is applied to the items list, whose more row is a CardEntry and
            // whose adapter is a CommentListAdapter.
            if (CListView.getItems(this.listView).size() > 0 && (CListView.getItems(this.listView).get(CListView.getItems(this.listView).size() - 1) instanceof CardEntry)) {
                CListView.getItems(this.listView).remove(CListView.getItems(this.listView).size() - 1);
                if (CListView.getPageCount(this.listView) == 1) {
                	CommentListAdapter adapter2 = (CommentListAdapter) CListView.getListView(this.listView).getAdapter();
                    adapter2.items = CListView.getItems(this.listView);
                    adapter2.notifyDataSetChanged();
                }
            }
        }
        // With both lists empty the strip is built; otherwise it is updated.
        if (CListView.getPages(this.listView).size() <= 0 && CListView.getItems(this.listView).size() <= 0) {
            // This branch is reached after a clear, or when neither list held rows; the check runs
            // before the new batch is appended.
            this.listView.showActionStrip(CListView.getData(this.listView).actions);
        } else {
            CListView.updateActionStrip(this.listView, CListView.getData(this.listView).actions);
        }
        // The pages take precedence: when there are any, the items are not read at all.
        if (CListView.getData(this.listView).pages.size() > 0) {
            // Pages are added to the view's own list, which persists between runs, so successive
            // batches accumulate unless a clear intervenes.
            Iterator it = CListView.getData(this.listView).pages.iterator();
            ContentPage page;
            while (it.hasNext()) {
                page = (ContentPage) it.next();
                CListView.getPages(this.listView).add(page);
            }
            // A "more" row is appended only while the page count exceeds the page index. For example, with 3 and 1
            // it is added; with 3 and 3 it is not.
            if (CListView.getData(this.listView).pager.pageCount > CListView.getPageIndex(this.listView)) {
                CListView.getPages(this.listView).add(new TextEntry(CListView.getActivity(this.listView).getString(R.string.list_more_row)));
            }
            // From page 2 on the existing adapter is reused; a cast or refresh failure is
            // swallowed silently.
            if (CListView.getPageIndex(this.listView) > 1) {
                try {
                    CommodityListAdapter commodityListAdapter = (CommodityListAdapter) CListView.getListView(this.listView).getAdapter();
                    commodityListAdapter.pages = CListView.getPages(this.listView);
                    commodityListAdapter.notifyDataSetChanged();
                } catch (Exception e) {}
            } else {
                // For page 1, including right after a clear, a new adapter is built around the
                // list view and set, instead of refreshing the old one.
                CommodityListAdapter commodityListAdapter = new CommodityListAdapter(this.listView, 
                		CListView.getActivity(this.listView));
                CListView.getListView(this.listView).setAdapter(commodityListAdapter);
            }
        } else if (CListView.getData(this.listView).items.size() > 0) {
            // The same append is done for gallery items, reached only when the batch carries no
            // pages.
            Iterator it = CListView.getData(this.listView).items.iterator();
            GalleryItem galleryItem;
            while (it.hasNext()) {
                galleryItem = (GalleryItem) it.next();
                CListView.getItems(this.listView).add(galleryItem);
            }
            if (CListView.getData(this.listView).pager.pageCount > CListView.getPageIndex(this.listView)) {
                CListView.getItems(this.listView).add(new CardEntry(CListView.getActivity(this.listView).getString(R.string.list_more_row)));
            }
            if (CListView.getPageIndex(this.listView) > 1) {
                try {
                    CommentListAdapter commentListAdapter = (CommentListAdapter) CListView.getListView(this.listView).getAdapter();
                    commentListAdapter.items = CListView.getItems(this.listView);
                    commentListAdapter.notifyDataSetChanged();
                } catch (Exception e) {}
            } else {
                CommentListAdapter commentListAdapter = new CommentListAdapter(this.listView, 
                		CListView.getActivity(this.listView));
                CListView.getListView(this.listView).setAdapter(commentListAdapter);
            }
        }
        // Loading is cleared only once the rows and the adapter are in place, and
        // ListScrollListener2 checks this flag before it fetches the next page.
        CListView.setLoading(this.listView, false);
        // When the batch has neither pages nor items, both branches above are skipped, but the
        // action strip and showPage still run.
        CListView.getActivity(this.listView).showPage(CListView.getData(this.listView));
    }
}
