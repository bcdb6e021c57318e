/*
 * Immutable paging request made of a one-based page number and a page size, both fixed at
 * construction.
 */
package com.lc.ibps.api.base.page;

/**
 * 分页参数
 */
public class Page {
	private final int pageNo;
	private final int limit;

	public Page(int pageNo, int limit) {
		this.pageNo = pageNo;
		this.limit = limit;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getLimit() {
		return limit;
	}
}
