/*
 * Checks the defaults that the platform post-processor puts in the environment and copies into
 * system properties, and that a command-line value wins in both places.
 */
package com.cytetor.processor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cytetor.TestApplication;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.Environment;

class HelpDefaultEnvironmentPostProcessTest {
	@Test
	void givesThePlatformDefaultsThatAUserSettingOverrides() {
		// System properties outlive each context in the same JVM, so a value left by an earlier
		// run is cleared first.
		System.clearProperty("help.sys-id");
		try (ConfigurableApplicationContext context = SpringApplication.run(TestApplication.class)) {
			Environment environment = context.getEnvironment();
			assertEquals("0000", environment.getProperty("help.sys-id"));
			assertEquals("log", environment.getProperty("spring.main.banner-mode"));
			assertEquals("UNKNOW", environment.getProperty("help.version"));
			assertEquals("0000", System.getProperty("help.sys-id"));
			assertEquals("false", System.getProperty("help.context.enable-crcb-error-code"));
		}
		// The argument overrides the default both in the environment and in the system property.
		try (ConfigurableApplicationContext context = SpringApplication.run(TestApplication.class, "--help.sys-id=1234")) {
			assertEquals("1234", context.getEnvironment().getProperty("help.sys-id"));
			assertEquals("1234", System.getProperty("help.sys-id"));
		}
	}
}
