/*
 * Quartz job that reads a target URL from the merged job data map, sends an HTTP POST with no
 * headers, and parses the reply as an APIResult. It fails by throwing a RuntimeException in three
 * cases: the URL is blank, the reply parses to null, or the reply's state is not the success code.
 */
package com.lc.ibps.cloud.timer.job;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.components.httpclient.http.ApacheHttpClient;
import com.lc.ibps.components.quartz.BaseJob;

import org.apache.http.Header;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 调用指定服务地址，并校验返回状态。
 */
public class RevokeServiceJob extends BaseJob {
	private Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Key under which the target URL must be stored in the job or trigger data map.
	 */
	public static final String SERVICE_URL = "service-url";

	@Override
	public void executeJob(JobExecutionContext context) throws Exception {
		// The merged map combines job-detail and trigger data, and trigger values win on the same
		// key, so a trigger can override the URL.
		JobDataMap dataMap = context.getMergedJobDataMap();
		logger.info("group={} job={} trigger={} is running.", context.getJobDetail().getKey().getGroup(), context.getJobDetail().getKey().getName(),
				context.getTrigger().getKey().getName());
		logger.info("jobDataMap=is {}.", JacksonUtil.toJsonString(dataMap.getWrappedMap()));
		// 获取url
		String url = dataMap.getString(SERVICE_URL);
		// 如果url为空则抛出异常
		if(StringUtil.isBlank(url)){
			throw new RuntimeException("service url is empty.");
		}
		// Http请求
		String responseData = ApacheHttpClient.doPost(url, new Header[0]);
		// 解析结果
		@SuppressWarnings("unchecked")
		APIResult<Void> result = JacksonUtil.getDTO(responseData, APIResult.class);
		// 如果为空抛出异常
		if(null == result){
			throw new RuntimeException("response is empty.");
		}
		// 判断状态是否正常，不正常就抛出异常
		if (StateEnum.SUCCESS.getCode() != result.getState()) {
			// The remote side's cause text becomes the exception message.
			throw new RuntimeException(result.getCause());
		}
	}


}
