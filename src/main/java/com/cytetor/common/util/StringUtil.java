/*
 * Static string check that the aspect uses to treat null and "" alike.
 */
package com.cytetor.common.util;

public class StringUtil {
	/**
	 * 判断字符串既非null也非空串
	 */
	public static boolean isNotEmpty(String s) {
		return s != null && !s.isEmpty();
	}

	private StringUtil(){}
}
