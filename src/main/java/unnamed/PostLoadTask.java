/*
 * Posted by LoadTask when a loaded result is unsuccessful; when run, it passes that result and the
 * view's activity to the view's showApiResult.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class PostLoadTask implements Runnable {
	private ApiResult info;
	private String text;
	private LoadTask parent;

	PostLoadTask(LoadTask parent, ApiResult info, String text) {
		this.parent = parent;
		this.info = info;
		this.text = text;
	}

	@Override
	public final void run() {
		this.parent.view.showApiResult(CListGridImgTxtView.getActivity(this.parent.view), this.info);
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", this.text);
		list.add(map);
	}
}
