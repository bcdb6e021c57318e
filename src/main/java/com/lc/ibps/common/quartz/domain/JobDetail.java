/*
 * Spring component that changes jobs held by the injected Quartz scheduler: it stores a job
 * definition built from a class name and JSON data, deletes jobs by key, and fires a stored job
 * once.
 */
package com.lc.ibps.common.quartz.domain;

import com.lc.ibps.base.core.util.JacksonUtil;

import javax.annotation.Resource;

import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.springframework.stereotype.Component;

/**
 * 定时任务领域对象
 */
@Component
public class JobDetail {
	@Resource
	private Scheduler scheduler;

	public void create(String jobName, String group, String jobClass, String jobDataJson, String description) throws Exception {
		// Blank JSON yields null here, which is replaced by an empty data map below.
		JobDataMap data = JacksonUtil.getDTO(jobDataJson, JobDataMap.class);
		// Stored durably with no trigger, so the job stays until removed and runs only when fired;
		// replace=false makes Quartz throw if the key already exists.
		scheduler.addJob(JobBuilder.newJob(Class.forName(jobClass).asSubclass(Job.class)).withIdentity(jobName, group)
				.withDescription(description).usingJobData(data == null ? new JobDataMap() : data)
				.storeDurably().build(), false);
	}

	public void remove(String[] jobNames, String[] groups) throws Exception {
		// Names and groups are paired by index, each pair forming one job key.
		for (int i = 0; i < jobNames.length; i++) {
			scheduler.deleteJob(JobKey.jobKey(jobNames[i], groups[i]));
		}
	}

	public void execute(String jobName, String group) throws Exception {
		scheduler.triggerJob(JobKey.jobKey(jobName, group));
	}
}
