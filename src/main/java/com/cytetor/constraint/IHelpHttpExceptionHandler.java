/*
 * support checks applicability to a throwable and result type; handler builds the response.
 */
package com.cytetor.constraint;

import javax.servlet.http.HttpServletRequest;

public interface IHelpHttpExceptionHandler<TResult> {
	boolean support(Class<TResult> c, Throwable t);
	
	Object handler(HttpServletRequest request, Throwable t, Class<TResult> c);
}
