package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.CShakeView;

/**
 * Shows a shake's answer on the UI thread: the first item's icon and title and the server's
 * message in the result row. A tap on any of them opens the item.
 */
public final class ShakeUpdateTask implements Runnable {
	final CShakeView shakeView;

	public ShakeUpdateTask(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void run() {
		// The result must hold at least one item: with an empty list get(0) throws before the row
		// is shown.
		ActionItem item = CShakeView.getResult(this.shakeView).items.get(0);
		CShakeView.getResultRow(this.shakeView).setVisibility(View.VISIBLE);
		CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView),
				LogUtil.buildImageUrl(CShakeView.getActivity(this.shakeView), item.iconUrl, 0, 0), CShakeView.getResultIcon(this.shakeView),
				CShakeView.getActivity(this.shakeView).defaultImage, 0, 0, null, 0);
		CShakeView.getResultTitle(this.shakeView).setText(item.title);
		CShakeView.getResultText(this.shakeView).setText(CShakeView.getResult(this.shakeView).status.message);
		// Each of the four views gets its own listener; a tap on the row, icon, title or text
		// opens the same first item.
		CShakeView.getResultRow(this.shakeView).setOnClickListener(new ShakeItemClickListener(this));
		CShakeView.getResultIcon(this.shakeView).setOnClickListener(new ShakeItemClickListener2(this));
		CShakeView.getResultTitle(this.shakeView).setOnClickListener(new ShakeItemClickListener3(this));
		CShakeView.getResultText(this.shakeView).setOnClickListener(new ShakeItemClickListener4(this));
	}
}
