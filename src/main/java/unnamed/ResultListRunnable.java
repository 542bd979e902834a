package unnamed;

/**
 * An action result with several items: offers them in the chooser.
 */
final class ResultListRunnable implements Runnable {
    private ActionRequestThread thread;
    private ActionResult result;

    ResultListRunnable(ActionRequestThread thread, ActionResult result) {
        this.thread = thread;
        this.result = result;
    }

    public final void run() {
        // Opens a dialog, so it must run on the UI thread. The thread's callback goes along to the
        // chooser.
        ActionLauncher.showActionChooser(thread.activity, result.items, thread.callback);
    }
}
