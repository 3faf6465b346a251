/*
 * Wraps every method carrying the operation-log annotation: builds a record from the annotation,
 * evaluates its SpEL remarks and user against the call's arguments, runs the method, marks the
 * outcome and passes the record to every writer bean. The expressions are evaluated before the
 * target runs, so they see the arguments as passed. A failing expression throws before the method
 * or any writer is reached. The writers run in a finally block, so they get the record whether the
 * method returned or threw.
 */
package com.cytetor.aspect;

import com.cytetor.annotation.OperationLog;
import com.cytetor.common.util.StringUtil;
import com.cytetor.constraint.IOperationRecordWritter;
import com.cytetor.constraint.OperationRecord;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.context.expression.MethodBasedEvaluationContext;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;

/**
 * 操作记录切面: 将{@link OperationLog}标记方法的每次调用生成{@link OperationRecord},
 * 交给应用中所有的{@link IOperationRecordWritter}
 *
 */
@Aspect
public class HelpOperationLogAspect {
	private final ExpressionParser parser = new SpelExpressionParser();
	private final DefaultParameterNameDiscoverer discoverer = new DefaultParameterNameDiscoverer();
	/**
	 * Looked up on each call, so writers are resolved at call time; with none registered, the
	 * record is simply not written anywhere.
	 */
	private final ObjectProvider<IOperationRecordWritter> writters;

	public HelpOperationLogAspect(ObjectProvider<IOperationRecordWritter> writters) {
		this.writters = writters;
	}

	@Around("@annotation(operationLog)")
	public Object around(ProceedingJoinPoint joinPoint, OperationLog operationLog) throws Throwable {
		// 方法参数按参数名作为变量, annotationValue为注解的值
		MethodBasedEvaluationContext context = new MethodBasedEvaluationContext(null,
				((MethodSignature) joinPoint.getSignature()).getMethod(), joinPoint.getArgs(), discoverer);
		context.setVariable("annotationValue", operationLog.value());
		OperationRecord record = new OperationRecord();
		record.setOperation(operationLog.value());
		record.setType(operationLog.type());
		// An empty customType falls back to the enum name, e.g. type BUSINESS gives "BUSINESS".
		record.setCustomType(StringUtil.isNotEmpty(operationLog.customType()) ? operationLog.customType() : operationLog.type().name());
		List<String> remarks = new ArrayList<>();
		for (String spel : operationLog.spel()) {
			// Remarks keep the order of the spel array, one entry per expression; with "'hello ' +
			// #name" and the argument alice this adds "hello alice".
			remarks.add(parser.parseExpression(spel).getValue(context, String.class));
		}
		record.setRemarks(remarks);
		if (StringUtil.isNotEmpty(operationLog.userSpel())) {
			record.setUser(parser.parseExpression(operationLog.userSpel()).getValue(context, String.class));
		}
		try {
			Object result = joinPoint.proceed();
			// With succWhenUnThrow false, a normal return leaves success null rather than true.
			if (operationLog.succWhenUnThrow()) {
				record.setSuccess(true);
			}
			return result;
		}
		catch (Throwable t) {
			record.setSuccess(false);
			// Rethrows the same instance, so callers see the original exception.
			throw t;
		}
		finally {
			writters.orderedStream().forEach(writter -> writter.write(record));
		}
	}
}
