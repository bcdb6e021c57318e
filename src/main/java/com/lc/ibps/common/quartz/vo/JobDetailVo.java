/*
 * Flat record of one stored job, used both as a query row and as the body accepted by the save
 * endpoint: the key parts, the job class name, a description and the job data.
 */
package com.lc.ibps.common.quartz.vo;

import java.util.Map;

/**
 * 定时任务数据
 */
public class JobDetailVo {
	private String jobName;
	private String group;
	private String jobClass;
	private String description;
	/**
	 * Filled from the wrapped map of the job's JobDataMap, so it serializes as a plain JSON object
	 * of key-value pairs.
	 */
	private Map<String, Object> jobDataMap;

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getJobClass() {
		return jobClass;
	}

	public void setJobClass(String jobClass) {
		this.jobClass = jobClass;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Map<String, Object> getJobDataMap() {
		return jobDataMap;
	}

	public void setJobDataMap(Map<String, Object> jobDataMap) {
		this.jobDataMap = jobDataMap;
	}
}
