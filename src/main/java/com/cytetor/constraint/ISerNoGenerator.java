/*
 * Generator contract for numeric sequences and string serial numbers, optionally keyed by tag.
 */
package com.cytetor.constraint;

/**
 * 流水号生成器接口
 *
 */
public interface ISerNoGenerator {
  long getSequence();

  long getSequence(String tag);

  String getSerno(String tag);

  String getSerno();

  String getRandomSerno();
}
