/*
 * Static holder, which cannot be instantiated, for the library's own version lookup.
 */
package com.cytetor.common;

public class HelpMetadataUtil {
	/**
	 * 平台版本, 取自本库jar包清单的Implementation-Version; 不在jar包中运行时为null
	 */
	public static String getHelpVersion() {
		return HelpMetadataUtil.class.getPackage().getImplementationVersion();
	}

	private HelpMetadataUtil(){}
}
