/*
 * Web contract for changing jobs under /job: saving a definition, removing jobs, firing one job
 * now, and checking a job class name. Each call answers with an APIResult whose state carries the
 * outcome.
 */
package com.lc.ibps.timer.api;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.quartz.vo.JobDetailVo;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 定时任务管理接口
 */
@RequestMapping("/job")
@ResponseBody
public interface IJobMgrService {
	@PostMapping("/save")
	APIResult<String> save(JobDetailVo job);

	@PostMapping("/remove")
	APIResult<Void> remove(String[] jobNames, String[] groups);

	@PostMapping("/execute")
	APIResult<Void> execute(String jobName, String group);

	@RequestMapping("/validClass")
	APIResult<Void> validClass(String jobClass) throws Exception;
}
