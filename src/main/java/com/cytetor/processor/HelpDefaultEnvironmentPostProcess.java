/*
 * Environment post-processor that adds platform defaults as the lowest-precedence property source,
 * so any application setting overrides them: banner settings, help.sys-id 0000, and help.version
 * taken from metadata or set to UNKNOW. It then copies the resolved help.sys-id and
 * help.context.enable-crcb-error-code values into JVM system properties. Like the Consul tag
 * processor, it does nothing when a bootstrap source exists, and on a repeat run it replaces its
 * own earlier source.
 */
package com.cytetor.processor;

import com.cytetor.common.HelpMetadataUtil;
import com.cytetor.common.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.env.EnvironmentPostProcessor;
import org.springframework.core.Ordered;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;

public class HelpDefaultEnvironmentPostProcess implements EnvironmentPostProcessor, Ordered {
	Logger logger = LoggerFactory.getLogger(HelpDefaultEnvironmentPostProcess.class);
	private String sourceName = "help-default";
	public static final int DEFAULT_ORDER = Ordered.LOWEST_PRECEDENCE-10000;
	@Override
	public void postProcessEnvironment(ConfigurableEnvironment environment, SpringApplication application) {
		logger.debug("开始注入HELP平台默认配置");
		if (environment.getPropertySources().contains(sourceName)) {
			environment.getPropertySources().remove(sourceName);
		}
		if (!environment.getPropertySources().contains("bootstrap")) {
			Map<String, Object> map = new HashMap<>();
			// The Linux banner applies on every OS whose name does not begin with win, ignoring
			// case.
			if (!System.getProperty("os.name").toLowerCase().startsWith("win")) {
				map.put("spring.banner.location", "classpath:banner-linux.txt");
			}
			map.put("spring.main.banner-mode", "log");
			map.put("help.sys-id", "0000");
			String helpVersion = HelpMetadataUtil.getHelpVersion();
			if (StringUtil.isNotEmpty(helpVersion)) {
				map.put("help.version", helpVersion);
			}
			else {
				map.put("help.version", "UNKNOW");
			}
			environment.getPropertySources().addLast(new MapPropertySource(sourceName, map));
			// The value is read back after addLast so that an application value wins; the map's
			// 0000 keeps it non-null for setProperty.
			System.setProperty("help.sys-id", environment.getProperty("help.sys-id"));
			System.setProperty("help.context.enable-crcb-error-code", environment.getProperty("help.context.enable-crcb-error-code", "false"));
		}
	}

	@Override
	public int getOrder() {
		// 8000 lower than the consul tag processor, so it runs first.
		return DEFAULT_ORDER;
	}
}
