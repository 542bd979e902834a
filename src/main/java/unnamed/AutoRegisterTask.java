/*
 * Runs for a ModuleHost and starts a RegisterTask for the host's activity, with a log line before
 * and after the start.
 */
package unnamed;

final class AutoRegisterTask implements
		Runnable {

	private ModuleHost owner;

	AutoRegisterTask(ModuleHost mhost) {
        this.owner = mhost;
	}

	public final void run() {
        LogUtil.log("ZhuiDebug", "StartUpMonitor:AutoReg_Start");
        new RegisterTask(this.owner.activity).execute();
        LogUtil.log("ZhuiDebug", "StartUpMonitor:AutoReg_End");
	}

}
