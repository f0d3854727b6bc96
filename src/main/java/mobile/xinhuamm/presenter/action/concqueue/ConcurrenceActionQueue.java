package mobile.xinhuamm.presenter.action.concqueue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs each action of a task on a shared background pool; RequestAction hands the result to the
 * main thread.
 */
public class ConcurrenceActionQueue {

	/**
	 * Four daemon threads shared by every queue instance; being daemons, they never keep the
	 * process alive on their own.
	 */
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "ConcurrenceActionQueue");
			t.setDaemon(true);
			return t;
		}
	});

	/** Actions fired whose result has not yet been posted to the main thread. */
	static final AtomicInteger PENDING = new AtomicInteger();

	/**
	 * Actions run in parallel and in no fixed order. Adding the same action twice runs it twice.
	 */
	public static class Task<T> {
		final List<RequestAction<T>> actions = new ArrayList<RequestAction<T>>();

		public Task<T> addAction(RequestAction<T> action) {
			actions.add(action);
			return this;
		}
	}

	public void fireEvents(Task<?> task) {
		for (final RequestAction<?> action : task.actions) {
			// Counted before submission, so PENDING cannot read zero while an action waits in the
			// pool.
			PENDING.incrementAndGet();
			EXECUTOR.execute(new Runnable() {
				@Override
				public void run() {
					try {
						action.perform();
					} finally {
						// Decremented in finally, so the count drops even when perform throws.
						PENDING.decrementAndGet();
					}
				}
			});
		}
	}
}
