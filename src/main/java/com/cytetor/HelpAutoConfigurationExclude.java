/*
 * Filters Spring Boot auto-configuration candidates: any class name listed in spring.factories
 * under this filter's own fully-qualified name is excluded, and every other candidate passes.
 */
package com.cytetor;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.AutoConfigurationImportFilter;
import org.springframework.boot.autoconfigure.AutoConfigurationMetadata;
import org.springframework.core.io.support.SpringFactoriesLoader;

/**
 * 处理自动配置排除功能
 *
 */
public class HelpAutoConfigurationExclude implements AutoConfigurationImportFilter {
	Logger logger = LoggerFactory.getLogger(HelpAutoConfigurationExclude.class);
	@Override
	public boolean[] match(String[] autoConfigurationClasses, AutoConfigurationMetadata autoConfigurationMetadata) {
		// Loads every spring.factories entry keyed by this class's name, so an auto-configuration
		// is excluded just by listing it there.
		List<String> excludes = SpringFactoriesLoader.loadFactoryNames(HelpAutoConfigurationExclude.class, getClass().getClassLoader());
		logger.debug("开始检测spring.factories节点的com.help.HelpAutoConfigurationExclude配置");
		for (String s : excludes) {
			logger.debug("检测到自动排除配置[{}]", s);
		}
		// One flag per candidate at the same index, where false drops it; candidates [A, B] with
		// excludes [B] give [true, false].
		boolean[] match = new boolean[autoConfigurationClasses.length];
		for (int i=0; i<match.length; i++) {
			if (excludes.contains(autoConfigurationClasses[i])) {
				match[i] = false;
			}
			else {
				match[i] = true;
			}
		}
		return match;
	}

	
}
