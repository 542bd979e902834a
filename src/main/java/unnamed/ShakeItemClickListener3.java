package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.CShakeView;

/**
 * A click handler identical to ShakeItemClickListener, bound to a different view.
 */
final class ShakeItemClickListener3 implements android.view.View.OnClickListener {

	private ShakeUpdateTask owner;

	ShakeItemClickListener3(ShakeUpdateTask updateTask) {
		this.owner = updateTask;
	}

	@Override
	public final void onClick(View v) {
		// The clicked view is ignored and entry 0 of the items is always launched, so there must be one.
		ActionLauncher.launchActionFromContext(CShakeView.getActivity(this.owner.shakeView), 
				(ActionItem) CShakeView.getResult(this.owner.shakeView).items.get(0), null);
	}
}
