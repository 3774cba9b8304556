// Stand-in for the host team server: a task the server runs on a schedule.
package com.ibm.team.repository.service;

public interface IScheduledTask {
	String getTaskId();
}
