package com.cytetor.constant;

/**
 * 操作类型
 *
 */
public enum OperationType {
	/**
	 * 业务操作
	 */
	BUSINESS,
	/**
	 * 系统管理
	 */
	SYSTEM
}
