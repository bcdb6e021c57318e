/*
 * Fixed result states, each pairing a numeric code sent to callers with a display text; code 200
 * marks success.
 */
package com.lc.ibps.api.base.constants;

/**
 * 返回状态
 */
public enum StateEnum {
	SUCCESS(200, "成功"),
	ERROR_TIMER(6000, "定时任务服务异常"),
	ERROR_TIMER_EXIST(6001, "定时任务已存在");

	private final int code;
	private final String text;

	StateEnum(int code, String text) {
		this.code = code;
		this.text = text;
	}

	public int getCode() {
		return code;
	}

	public String getText() {
		return text;
	}
}
