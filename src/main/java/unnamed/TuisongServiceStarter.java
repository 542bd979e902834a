/*
 * Runnable that initializes the given push service and then starts it, in that order.
 */
package unnamed;

import cn.ralrotra.push.TuisongService;

public final class TuisongServiceStarter implements Runnable {

    private TuisongService service;

    public TuisongServiceStarter(TuisongService service) {
	this.service = service;
    }

    @Override
    public final void run() {
	TuisongService.init(this.service);
	TuisongService.start(this.service);
    }
}
