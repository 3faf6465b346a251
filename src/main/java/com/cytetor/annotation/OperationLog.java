package com.cytetor.annotation;

import com.cytetor.constant.OperationType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记方法为操作记录
 *
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OperationLog {
	/**
	 * 操作事项说明
	 * @return
	 */
	String value();
	/**
	 * 备注说明SPEL表达式，annotationValue为注解的值
	 * @return
	 */
	String[] spel() default {};
	/**
	 * 操作类型, 业务操作或系统管理
	 * @return
	 */
	OperationType type() default OperationType.BUSINESS;
	/**
	 * 用户自定义的分类标签(缺省为OperationType的name())
	 * @return
	 */
	String customType() default "";
	/**
	 * 用于获取用户编号的SPEL表达式
	 * @return
	 */
	String userSpel() default "";
	/**
	 * 未抛出异常时，是否设置为成功状态
	 * @return
	 */
	boolean succWhenUnThrow() default true;
}
