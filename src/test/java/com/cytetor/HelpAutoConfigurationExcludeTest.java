/*
 * Starts the test application and checks that the task-execution auto-configuration is left out
 * while another auto-configuration still loads. This shows that the exclusion removes only that
 * one entry rather than disabling auto-configuration.
 */
package com.cytetor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.context.PropertyPlaceholderAutoConfiguration;
import org.springframework.boot.autoconfigure.task.TaskExecutionAutoConfiguration;
import org.springframework.context.ConfigurableApplicationContext;

class HelpAutoConfigurationExcludeTest {
	@Test
	void dropsTheAutoConfigurationNamedInSpringFactories() {
		try (ConfigurableApplicationContext context = SpringApplication.run(TestApplication.class)) {
			assertEquals(0, context.getBeanNamesForType(TaskExecutionAutoConfiguration.class).length);
			assertEquals(1, context.getBeanNamesForType(PropertyPlaceholderAutoConfiguration.class).length);
		}
	}
}
