/*
 * Environment post-processor that republishes the indexed Consul discovery tags as the
 * highest-precedence property source and appends a help-version tag when no tag contains
 * "help-version=". Its order value is higher than the default processor's, so it runs later, and
 * help.version already resolves to the platform version or UNKNOW. Nothing is added when a
 * property source named bootstrap exists.
 */
package com.cytetor.processor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.env.EnvironmentPostProcessor;
import org.springframework.core.Ordered;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;

public class HelpConsulTagEnvironmentPostProcess implements EnvironmentPostProcessor, Ordered {
	Logger logger = LoggerFactory.getLogger(HelpConsulTagEnvironmentPostProcess.class);
	private String sourceName = "help-consul-tag";

	@Override
	public void postProcessEnvironment(ConfigurableEnvironment environment, SpringApplication application) {
		logger.debug("开始注入HELP平台默认配置");
		// Its own earlier source is dropped first so that a repeat run reads the underlying tags,
		// not the list it injected before.
		if (environment.getPropertySources().contains(sourceName)) {
			environment.getPropertySources().remove(sourceName);
		}
		if (!environment.getPropertySources().contains("bootstrap")) {
			List<String> tags = new ArrayList<>();
			// The loop collects tags[0], tags[1] and so on until the first missing index; if
			// tags[0] and tags[1] exist and tags[2] does not, it collects two tags.
			for (int i=0; i<Integer.MAX_VALUE; i++) {
				if (environment.containsProperty("spring.cloud.consul.discovery.tags["+i+"]")) {
					tags.add(environment.getProperty("spring.cloud.consul.discovery.tags["+i+"]"));
				}
				else {
					break;
				}
			}
			Map<String, Object> map = new HashMap<>();
			if (!tags.stream().anyMatch(tag -> tag.indexOf("help-version=") >= 0)) {
				tags.add("help-version="+environment.getProperty("help.version", "UNKNOW"));
			}
			if (tags.size() > 0) {
				for (int i=0; i<tags.size(); i++) {
					map.put("spring.cloud.consul.discovery.tags["+i+"]", tags.get(i));
				}
				// Putting the source first makes the whole rebuilt list, e.g. tags[0]=a and
				// tags[1]=help-version=1.2, win over every other source.
				environment.getPropertySources().addFirst(new MapPropertySource(sourceName, map));
			}
		}
	}

	@Override
	public int getOrder() {
		return Ordered.LOWEST_PRECEDENCE-2000;
	}
}
