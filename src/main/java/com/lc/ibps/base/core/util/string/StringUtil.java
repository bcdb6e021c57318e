/*
 * Tests whether a string is null, empty or made only of whitespace.
 */
package com.lc.ibps.base.core.util.string;

/**
 * 字符串工具
 */
public class StringUtil {
	public static boolean isBlank(String str) {
		return str == null || str.trim().isEmpty();
	}
}
