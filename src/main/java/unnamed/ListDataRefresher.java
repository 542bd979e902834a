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
        // When i is true both lists are rebuilt from scratch; otherwise new rows are appended.
        if (CListView.i(this.listView)) {
            CListView.j(this.listView).clear();
            CListView.k(this.listView).clear();
        } else {
            // Strips the trailing "more" row left by the previous page, so that at most one is
            // ever present.
            if (CListView.j(this.listView).size() > 0
                && (CListView.j(this.listView).get(CListView.j(this.listView).size() - 1) instanceof TextEntry)) {
                CListView.j(this.listView).remove(CListView.j(this.listView).size() - 1);
                // Only when c is 1 is the adapter refreshed at once, so the removed row disappears
                // now.
                if (CListView.c(this.listView) == 1) {
                    CommodityListAdapter adapter = (CommodityListAdapter) CListView.l(this.listView).getAdapter();
                    adapter.b = CListView.j(this.listView);
                    adapter.notifyDataSetChanged();
                }
            }
            // The same stripping applies to k, whose trailing placeholder is a CardEntry.
            if (CListView.k(this.listView).size() > 0 && (CListView.k(this.listView).get(CListView.k(this.listView).size() - 1) instanceof CardEntry)) {
                CListView.k(this.listView).remove(CListView.k(this.listView).size() - 1);
                if (CListView.c(this.listView) == 1) {
                	CommentListAdapter adapter2 = (CommentListAdapter) CListView.l(this.listView).getAdapter();
                    adapter2.b = CListView.k(this.listView);
                    adapter2.notifyDataSetChanged();
                }
            }
        }
        // With both lists empty the public a(...) is called; otherwise the static overload is
        // used.
        if (CListView.j(this.listView).size() <= 0 && CListView.k(this.listView).size() <= 0) {
            this.listView.a(CListView.g(this.listView).actions);
        } else {
            CListView.a(this.listView, CListView.g(this.listView).actions);
        }
        // f takes precedence: when it has rows, e is not read at all.
        if (CListView.g(this.listView).pages.size() > 0) {
            Iterator it = CListView.g(this.listView).pages.iterator();
            ContentPage page;
            while (it.hasNext()) {
                page = (ContentPage) it.next();
                CListView.j(this.listView).add(page);
            }
            // A "more" row is appended only while g.b.b exceeds b(...). For example, with 3 and 1
            // it is added; with 3 and 3 it is not.
            if (CListView.g(this.listView).pager.pageCount > CListView.b(this.listView)) {
                CListView.j(this.listView).add(new TextEntry(CListView.h(this.listView).getString(R.string.list_more_row)));
            }
            // From b greater than 1 the existing adapter is reused; a cast or refresh failure is
            // swallowed silently.
            if (CListView.b(this.listView) > 1) {
                try {
                    CommodityListAdapter commodityListAdapter = (CommodityListAdapter) CListView.l(this.listView).getAdapter();
                    commodityListAdapter.b = CListView.j(this.listView);
                    commodityListAdapter.notifyDataSetChanged();
                } catch (Exception e) {}
            } else {
                // When b is 1 or less, a new adapter is installed for the list.
                CommodityListAdapter localObject2 = new CommodityListAdapter(this.listView, 
                		CListView.h(this.listView));
                CListView.l(this.listView).setAdapter(localObject2);
            }
        } else if (CListView.g(this.listView).items.size() > 0) {
            Iterator it = CListView.g(this.listView).items.iterator();
            GalleryItem galleryItem;
            while (it.hasNext()) {
                galleryItem = (GalleryItem) it.next();
                CListView.k(this.listView).add(galleryItem);
            }
            if (CListView.g(this.listView).pager.pageCount > CListView.b(this.listView)) {
                CListView.k(this.listView).add(new CardEntry(CListView.h(this.listView).getString(R.string.list_more_row)));
            }
            if (CListView.b(this.listView) > 1) {
                try {
                    CommentListAdapter commentListAdapter = (CommentListAdapter) CListView.l(this.listView).getAdapter();
                    commentListAdapter.b = CListView.k(this.listView);
                    commentListAdapter.notifyDataSetChanged();
                } catch (Exception e) {}
            } else {
                CommentListAdapter localObject2 = new CommentListAdapter(this.listView, 
                		CListView.h(this.listView));
                CListView.l(this.listView).setAdapter(localObject2);
            }
        }
        // Clears the flag that ListFetchTask sets to true when it starts.
        CListView.b(this.listView, false);
        CListView.h(this.listView).showPage(CListView.g(this.listView));
    }
}
