package cn.tormerio.base.utilities;

public final class TaskRunner {

	private TaskRunner() {
	}

	/**
	 * Runs the task on the calling (main) thread, and onError when the task fails.
	 */
	public static void execute(Runnable task, Runnable onError) {
		try {
			task.run();
		} catch (RuntimeException e) {
			e.printStackTrace();
			onError.run();
		}
	}
}
