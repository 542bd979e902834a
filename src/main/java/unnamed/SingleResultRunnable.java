package unnamed;

/**
 * An action result with exactly one item: runs it.
 */
final class SingleResultRunnable implements Runnable {
    private ActionRequestThread thread;
    private ActionItem item;

    SingleResultRunnable(ActionRequestThread thread, ActionItem item) {
        this.thread = thread;
        this.item = item;
    }

    /**
     * Runs the item with the requesting thread's activity and callback, as if launched from there.
     */
    public final void run() {
        ActionLauncher.launchAction(thread.activity, item, thread.callback);
    }
}
