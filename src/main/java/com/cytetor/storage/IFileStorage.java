/*
 * File storage contract: each save variant returns a String, the accessors look files up by a path
 * String, and setPermission takes a readable flag and roles.
 */
package com.cytetor.storage;

import java.io.InputStream;

/**
 * 定义文件存储接口
 *
 */
public interface IFileStorage {
	public String save(byte[] content, String originFilename);

	@Deprecated
	public String save(InputStream inputStream, String originFilename);

	/**
	 * Preferred over the deprecated two-argument stream save; this variant also receives the
	 * content length.
	 */
	public String save(InputStream inputStream, String originFilename, long contentLength);

	public void delete(String path);

	public byte[] get(String path);

	public InputStream getInputStream(String path);

	public long getSize(String path);

	public void setPermission(boolean readable, String... roles);
}
