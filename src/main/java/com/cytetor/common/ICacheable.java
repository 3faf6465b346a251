/*
 * Contract for caches: each implementation must support being refreshed.
 */
package com.cytetor.common;

/**
 * 可缓存接口，定义缓存接口必须可刷新
 */
public interface ICacheable {
  void refresh();
}
