package com.cytetor.constraint;

import org.springframework.lang.NonNull;
import org.springframework.lang.Nullable;

/**
 * Per the annotations, the input may be null but the rule path must not.
 */
public interface IHelpXssFilter {
	/**
	 * 过滤xss危险字符
	 * @param s 待过滤字符串
	 * @param path 规则路径
	 * @return
	 */
	public String filter(@Nullable String s, @NonNull String path);
}
