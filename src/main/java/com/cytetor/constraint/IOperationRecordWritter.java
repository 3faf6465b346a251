/*
 * Contract that receives each OperationRecord and writes it to an implementation's store.
 */
package com.cytetor.constraint;

/**
 * 操作记录写入器
 *
 */
public interface IOperationRecordWritter {
	void write(OperationRecord record);
}
