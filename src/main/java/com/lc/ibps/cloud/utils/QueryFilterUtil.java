/*
 * Copies a request's page number and page size into an immutable Page for repository queries.
 */
package com.lc.ibps.cloud.utils;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.cloud.entity.APIRequestPage;

/**
 * 查询条件工具
 */
public class QueryFilterUtil {
	public static Page getQueryFilterPage(APIRequestPage page) {
		return new Page(page.getPageNo(), page.getLimit());
	}
}
