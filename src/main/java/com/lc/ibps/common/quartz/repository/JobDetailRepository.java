/*
 * Reads job information from the injected Quartz scheduler: a filtered page of job rows, all group
 * names, and whether a key exists. Matching keys are first collected and turned into rows, then
 * paging is applied in memory.
 */
package com.lc.ibps.common.quartz.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.quartz.vo.JobDetailVo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.annotation.Resource;

import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.impl.matchers.GroupMatcher;
import org.springframework.stereotype.Repository;

/**
 * 定时任务仓库
 */
@Repository
public class JobDetailRepository {
	@Resource
	private Scheduler scheduler;

	public List<JobDetailVo> query(String jobName, String group, Page page) throws Exception {
		List<JobDetailVo> rows = new ArrayList<>();
		// A blank group matches every group; the TreeSet sorts the keys so successive pages come
		// out in the same order.
		for (JobKey key : new TreeSet<>(scheduler.getJobKeys(StringUtil.isBlank(group) ? GroupMatcher.anyJobGroup() : GroupMatcher.jobGroupEquals(group)))) {
			// A blank name keeps every key; otherwise the match is a case-sensitive substring
			// test, so "lph" matches both "alpha" and "alphabet".
			if (StringUtil.isBlank(jobName) || key.getName().contains(jobName)) {
				JobDetail job = scheduler.getJobDetail(key);
				JobDetailVo row = new JobDetailVo();
				row.setJobName(key.getName());
				row.setGroup(key.getGroup());
				row.setJobClass(job.getJobClass().getName());
				row.setDescription(job.getDescription());
				row.setJobDataMap(job.getJobDataMap().getWrappedMap());
				rows.add(row);
			}
		}
		// With pageNo 2 and limit 1 over two rows, from is 1 and the end is 2, giving the second
		// row; a page past the end clamps both bounds to the size and yields an empty list.
		int from = Math.min((page.getPageNo() - 1) * page.getLimit(), rows.size());
		// subList returns a view backed by rows.
		return rows.subList(from, Math.min(from + page.getLimit(), rows.size()));
	}

	public List<String> getAllGroups() throws Exception {
		return scheduler.getJobGroupNames();
	}

	public boolean isExists(String jobName, String group) throws Exception {
		return scheduler.checkExists(JobKey.jobKey(jobName, group));
	}
}
