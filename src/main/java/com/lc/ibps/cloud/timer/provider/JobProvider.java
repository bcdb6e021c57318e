/*
 * Spring service that exposes timer job management: a paged job list, the group list, saving,
 * removing, running a job now, and checking a job class. Reads go to JobDetailRepository, while
 * writes and execution go to the injected JobDetail domain object. Every method builds its own
 * APIResult and catches any exception inside, turning it into an ERROR_TIMER state instead of
 * throwing to the caller.
 */
package com.lc.ibps.cloud.timer.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequestPage;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.cloud.utils.QueryFilterUtil;
import com.lc.ibps.common.quartz.domain.JobDetail;
import com.lc.ibps.common.quartz.repository.JobDetailRepository;
import com.lc.ibps.common.quartz.vo.JobDetailVo;
import com.lc.ibps.components.quartz.BaseJob;
import com.lc.ibps.timer.api.IJobMgrService;
import com.lc.ibps.timer.api.IJobService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 定时任务管理服务
 *
 */
@Api(tags = "定时任务管理", value = "定时任务")
@Service
public class JobProvider extends GenericProvider implements IJobService, IJobMgrService {
	/**
	 * Used only for lookups: the filtered job list, all groups, and the name-plus-group existence
	 * check.
	 */
	@Resource
	private JobDetailRepository jobDetailRepository;
	/**
	 * Performs the changes and runs: create, remove and execute.
	 */
	@Resource
	private JobDetail jobDetailDomain;



	@ApiOperation(value = "定时任务列表", notes = "根据传入参数查询，并返回定时任务列表")
	@Override
	public APIResult<APIPageList<JobDetailVo>> query(
			@ApiParam(name = "jobName", value = "任务名", required = false)
			@RequestParam(name = "jobName", required = false) String jobName,
			@ApiParam(name = "group", value = "分组", required = false)
			@RequestParam(name = "group", required = false) String group,
			@ApiParam(name = "page", value = "传入查询请求json字符串", required = true)
			@RequestBody(required = true) APIRequestPage page) {
		// 定义返回结果
		APIResult<APIPageList<JobDetailVo>> result = new APIResult<APIPageList<JobDetailVo>>();

		try {
			// Turns the request's paging and filter parameters into the Page the repository query
			// expects.
			Page dpage = QueryFilterUtil.getQueryFilterPage(page);
			List<JobDetailVo> data = jobDetailRepository.query(jobName, group, dpage);
			// Wraps the plain list through the inherited getAPIPageList before it becomes the
			// result data.
			APIPageList<JobDetailVo> apiPageData = getAPIPageList(data);
			result.setData(apiPageData);
			result.setMessage("定时任务数据查询成功！");
		} catch (Exception e) {
			// On failure the result carries the ERROR_TIMER code and text together with the caught
			// exception, and no data is set.
			setExceptionResult(result, StateEnum.ERROR_TIMER.getCode(), StateEnum.ERROR_TIMER.getText(), e);
		}
		return result;
	}

	@ApiOperation(value = "定时任务分组列表", notes = "返回定时任务分组列表")
	@Override
	public APIResult<List<String>> groups() {
		// 定义返回结果
		APIResult<List<String>> result = new APIResult<List<String>>();
		try {
			result.setData(jobDetailRepository.getAllGroups());
			result.setMessage("定时任务分组数据查询成功！");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_TIMER.getCode(), StateEnum.ERROR_TIMER.getText(), e);
		}
		return result;
	}

	@ApiOperation(value = "定时任务保存", notes = "根据传入数据，保存定时任务")
	@Override
	public APIResult<String> save(
			@ApiParam(name = "jobDetail", value = "定时任务对象", required = true)
			@RequestBody(required = true) JobDetailVo job) {
		// 定义返回结果
		APIResult<String> result = new APIResult<String>();
		try {
			// A job is identified by name and group together, so the same name can exist in
			// another group.
			boolean isExist = jobDetailRepository.isExists(job.getJobName(), job.getGroup());
			if (isExist) {
				// On a duplicate nothing is created, and the result carries ERROR_TIMER_EXIST as
				// state and cause with no success message.
				result.setState(StateEnum.ERROR_TIMER_EXIST.getCode());
				result.setCause(StateEnum.ERROR_TIMER_EXIST.getText());
			} else {
				// The job data map is stored as a JSON string, so it must be serializable by
				// JacksonUtil.
				jobDetailDomain.create(job.getJobName(), job.getGroup(), job.getJobClass(), JacksonUtil.toJsonString(job.getJobDataMap()),
						job.getDescription());
				result.setMessage("定时任务数据保存成功！");
			}
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_TIMER.getCode(), StateEnum.ERROR_TIMER.getText(), e);
		}
		return result;
	}

	@ApiOperation(value = "定时任务删除", notes = "删除定时任务")
	@Override
	public APIResult<Void> remove(
			@ApiParam(name = "jobNames", value = "任务名数组", required = true)
			@RequestParam(name = "jobNames", required = true) String[] jobNames,
			@ApiParam(name = "groups", value = "分组名数组", required = true)
			@RequestParam(name = "groups", required = true) String[] groups) {
		// 定义返回结果
		APIResult<Void> result = new APIResult<Void>();
		try {
			// Both arrays go to the domain unchanged, so how names pair with groups is decided by
			// remove.
			jobDetailDomain.remove(jobNames, groups);
			result.setMessage("定时任务删除成功");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_TIMER.getCode(), StateEnum.ERROR_TIMER.getText(), e);
		}
		return result;
	}

	@ApiOperation(value = "定时任务执行", notes = "执行定时任务")
	@Override
	public APIResult<Void> execute(
			@ApiParam(name = "jobName", value = "任务名", required = true)
			@RequestParam(name = "jobName", required = true) String jobName,
			@ApiParam(name = "group", value = "分组名", required = true)
			@RequestParam(name = "group", required = true) String group) {
		// 定义返回结果
		APIResult<Void> result = new APIResult<Void>();
		try {
			// Runs the stored job identified by name and group on demand.
			jobDetailDomain.execute(jobName, group);
			result.setMessage("定时任务执行成功");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_TIMER.getCode(), StateEnum.ERROR_TIMER.getText(), e);
		}
		return result;
	}

	@ApiOperation(value = "验证类", notes = "验证类")
	@Override
	public APIResult<Void> validClass(
			@ApiParam(name = "jobClass", value = "完整类名", required = true)
			@RequestParam(name = "jobClass", required = true)  String jobClass) throws Exception {
		// 定义返回结果
		APIResult<Void> result = new APIResult<Void>();
		try {
			// The exist check comes first so that Class.forName runs only for a class that
			// resolves, which avoids a ClassNotFoundException. For example, "java.lang.String"
			// exists but does not inherit BaseJob, so it takes the failure branch.
			boolean exist = BeanUtils.validClass(jobClass);
			boolean spClass = exist && BeanUtils.isInherit(Class.forName(jobClass), BaseJob.class);
			if (exist && spClass) {
				result.setMessage("验证成功");
			} else {
				// Unlike save, this failure sets only the state and the message and leaves the
				// cause empty.
				result.setState(StateEnum.ERROR_TIMER.getCode());
				result.setMessage("验证失败");
			}
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_TIMER.getCode(), StateEnum.ERROR_TIMER.getText(), e);
		}
		return result;
	}
}
