/*
 * Paging parameters bound from a request; a request that sets neither field asks for page 1 with
 * 20 rows.
 */
package com.lc.ibps.cloud.entity;

/**
 * 分页查询请求
 */
public class APIRequestPage {
	private int pageNo = 1;
	private int limit = 20;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}
}
