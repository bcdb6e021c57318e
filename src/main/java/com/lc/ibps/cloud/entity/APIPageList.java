/*
 * Holds one page of rows for a response; the list is stored as given.
 */
package com.lc.ibps.cloud.entity;

import java.util.List;

/**
 * 分页返回数据
 */
public class APIPageList<T> {
	private List<T> dataResult;

	public List<T> getDataResult() {
		return dataResult;
	}

	public void setDataResult(List<T> dataResult) {
		this.dataResult = dataResult;
	}
}
