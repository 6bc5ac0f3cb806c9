/*
 * Runnable that calls TaskOwner.dispatch with its stored owner and index only when an external
 * check returns false, reporting any throwable.
 */
package unnamed;

class ConditionalRunnable implements Runnable {
	final TaskOwner owner;
	final int index;
	ConditionalRunnable(TaskOwner owner, int index) {
		this.owner = owner;
		this.index = index;
	}
	@Override
	public void run() {
		try {
			if (!com.mob.mcl.c.u923.c().f()) {
				TaskOwner.dispatch(owner, index);
			}
		} catch (Throwable t) {
			ErrorReporter.getInstance().report(t);
		}
	}
}
