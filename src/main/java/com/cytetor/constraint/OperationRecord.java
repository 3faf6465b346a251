/*
 * Mutable holder filled field by field by the operation-log aspect and then handed, as one shared
 * instance, to each writer in turn, so a writer that changes it affects the writers after it.
 */
package com.cytetor.constraint;

import com.cytetor.constant.OperationType;

import java.util.List;

/**
 * 操作记录, 由{@link com.cytetor.annotation.OperationLog}标记的方法调用生成
 *
 */
public class OperationRecord {
	private String operation;
	private OperationType type;
	private String customType;
	/**
	 * Holds one entry per spel expression in annotation order; an expression that yields null
	 * leaves a null entry.
	 */
	private List<String> remarks;
	/**
	 * Null when the annotation's userSpel is empty.
	 */
	private String user;
	/**
	 * 是否成功, succWhenUnThrow为false且未抛出异常时为null
	 */
	private Boolean success;

	public String getOperation() {
		return operation;
	}
	public void setOperation(String operation) {
		this.operation = operation;
	}
	public OperationType getType() {
		return type;
	}
	public void setType(OperationType type) {
		this.type = type;
	}
	public String getCustomType() {
		return customType;
	}
	public void setCustomType(String customType) {
		this.customType = customType;
	}
	public List<String> getRemarks() {
		return remarks;
	}
	public void setRemarks(List<String> remarks) {
		this.remarks = remarks;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public Boolean getSuccess() {
		return success;
	}
	public void setSuccess(Boolean success) {
		this.success = success;
	}
}
