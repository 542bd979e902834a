/*
 * Posted by GalleryLoader when the API result is not a success. It asks the gallery view to show
 * its result dialog in the view's activity. The title field receives the result's return code.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryPostResult implements Runnable {
	private GalleryLoader loader;

	private ApiResult result;

	private String title;

	GalleryPostResult(GalleryLoader galleryloader, ApiResult apiresult,
			String s) {
		loader = galleryloader;
		result = apiresult;
		title = s;
	}

	public final void run() {
		loader.galleryView.showResultDialog(CListGalleryView.getActivity(loader.galleryView),
				result);
		ArrayList arraylist = new ArrayList();
		HashMap hashmap = new HashMap();
		hashmap.put("text", title);
		arraylist.add(hashmap);
	}
}
