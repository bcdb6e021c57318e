/*
 * Base for Quartz jobs: subclasses put their work in executeJob, and any exception it throws
 * reaches Quartz wrapped in a JobExecutionException whose cause is the original.
 */
package com.lc.ibps.components.quartz;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * 定时任务基类
 */
public abstract class BaseJob implements Job {
	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		try {
			executeJob(context);
		} catch (Exception e) {
			throw new JobExecutionException(e);
		}
	}

	public abstract void executeJob(JobExecutionContext context) throws Exception;
}
