/*
 * Web contract for reading jobs under /job: a paged list of jobs filtered by a name fragment and a
 * group, and the list of all group names.
 */
package com.lc.ibps.timer.api;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequestPage;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.quartz.vo.JobDetailVo;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 定时任务查询接口
 */
@RequestMapping("/job")
@ResponseBody
public interface IJobService {
	@PostMapping("/query")
	APIResult<APIPageList<JobDetailVo>> query(String jobName, String group, APIRequestPage page);

	@RequestMapping("/groups")
	APIResult<List<String>> groups();
}
