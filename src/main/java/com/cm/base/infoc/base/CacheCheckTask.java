package com.cm.base.infoc.base;

import unnamed.Task;

/**
 * Runs after a cache check on activity pause: the job that flushes what is still cached is
 * scheduled again.
 */
final class CacheCheckTask extends Task {
	private final SessionState state;

	CacheCheckTask(SessionState state) {
		this.state = state;
	}

	@Override
	public void execute() {
		state.scheduleJob();
	}
}
