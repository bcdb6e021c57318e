/*
 * Helpers shared by service classes to wrap a list as a paged payload and to record a failure in a
 * result.
 */
package com.lc.ibps.cloud.provider;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIResult;

import java.util.List;

/**
 * 服务基类
 */
public class GenericProvider {
	protected <T> APIPageList<T> getAPIPageList(List<T> data) {
		APIPageList<T> pageList = new APIPageList<T>();
		pageList.setDataResult(data);
		return pageList;
	}

	protected void setExceptionResult(APIResult<?> result, int state, String cause, Exception e) {
		result.setState(state);
		// The cause is the given text, a full-width colon, then the exception message; a cause "X"
		// and message "boom" give "X：boom".
		result.setCause(cause + "：" + e.getMessage());
	}
}
