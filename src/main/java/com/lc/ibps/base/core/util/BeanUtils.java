/*
 * Class checks by name or by type: whether a class name can be loaded, and whether one class is
 * assignable to another.
 */
package com.lc.ibps.base.core.util;

/**
 * 类工具
 */
public class BeanUtils {
	public static boolean validClass(String className) {
		try {
			Class.forName(className);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public static boolean isInherit(Class<?> cls, Class<?> parent) {
		return parent.isAssignableFrom(cls);
	}
}
