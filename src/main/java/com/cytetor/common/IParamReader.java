/*
 * Contract for looking up a string parameter value by name.
 */
package com.cytetor.common;

public interface IParamReader {
  String getParam(String paramName);
}
