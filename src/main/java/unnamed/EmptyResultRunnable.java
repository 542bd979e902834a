package unnamed;

/**
 * An action result without items: shows its message, or, when it carries actions, the
 * AlertDialogActivity for the first one.
 */
final class EmptyResultRunnable implements Runnable {
    private ActionRequestThread thread;
    private ActionResult result;

    EmptyResultRunnable(ActionRequestThread thread, ActionResult result) {
        this.thread = thread;
        this.result = result;
    }

    public final void run() {
        // Runs the dialog step directly on the current thread. The status is non-null by
        // ActionResult's constructor.
        new ResultDialogRunnable(result.status, thread.activity, result.status.message).run();
    }
}
