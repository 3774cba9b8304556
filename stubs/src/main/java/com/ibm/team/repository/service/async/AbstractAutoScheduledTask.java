// Stand-in for the host team server: a service that, while active, runs its task at a fixed delay.
package com.ibm.team.repository.service.async;

import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IScheduledTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The delay between runs is the configuration property "&lt;taskId&gt;.fixedDelay" in seconds,
 * 60 when it is not set.
 */
public abstract class AbstractAutoScheduledTask extends AbstractService implements IScheduledTask {
	private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(runnable -> {
		Thread thread = new Thread(runnable, "scheduled-tasks"); //$NON-NLS-1$
		thread.setDaemon(true);
		return thread;
	});

	private ScheduledFuture<?> schedule;

	public abstract String getTaskId();

	protected abstract void runTask() throws TeamRepositoryException;

	@Override
	protected void activate() {
		super.activate();
		String delayProperty = getTaskId() + ".fixedDelay"; //$NON-NLS-1$
		long delay = hasConfigProperty(delayProperty) ? getIntegerConfigProperty(delayProperty) : 60;
		schedule = SCHEDULER.scheduleWithFixedDelay(this::runOnce, delay, delay, TimeUnit.SECONDS);
	}

	@Override
	protected void deactivate() {
		if (schedule != null) {
			schedule.cancel(false);
			schedule = null;
		}
		super.deactivate();
	}

	private void runOnce() {
		try {
			runTask();
		} catch (TeamRepositoryException | RuntimeException e) {
			LogFactory.getLog(getClass().getName()).error(getTaskId() + " failed", e); //$NON-NLS-1$
		}
	}
}
