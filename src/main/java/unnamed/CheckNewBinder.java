/*
 * Binder for the check service, which keeps no reference to the service it is given.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client2177676.CheckNewService;

/**
 * 服务Binder类
 */
public final class CheckNewBinder extends Binder {
	
	public CheckNewBinder(CheckNewService service) {
	}

}
