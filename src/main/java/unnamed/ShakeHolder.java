/*
 * Wraps a shake view and triggers the shaker that CShakeView's static accessor returns for it.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CShakeView;

public class ShakeHolder
{
	public final CShakeView shakeView;

	public ShakeHolder(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	public void startShake()//开始抖动
	{
		CShakeView.getShaker(shakeView).shake();//抖动引用
	}
	
}
