/*
 * Holds the default datasource name; the private constructor blocks instantiation.
 */
package com.cytetor.constant;

public class HelpDataSourceConstant {
  public static final String DEFAULT_DATASOURCE = "default";
  private HelpDataSourceConstant(){}
}
