/*
 * Checks the consul discovery tag list after startup. The test expects a help-version tag appended
 * after the configured tags unless one is already present. It also expects that running the
 * post-processor again reads the tags as they are configured at that time.
 */
package com.cytetor.processor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.cytetor.TestApplication;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;

class HelpConsulTagEnvironmentPostProcessTest {
	private static final String TAGS = "spring.cloud.consul.discovery.tags";

	@Test
	void appendsTheHelpVersionTag() {
		// Two configured tags occupy indexes 0 and 1, so the version tag is expected at index 2;
		// without a jar manifest its value is UNKNOW.
		try (ConfigurableApplicationContext context = SpringApplication.run(TestApplication.class,
				"--" + TAGS + "[0]=zone=a", "--" + TAGS + "[1]=team=b")) {
			assertEquals("team=b", context.getEnvironment().getProperty(TAGS + "[1]"));
			assertEquals("help-version=UNKNOW", context.getEnvironment().getProperty(TAGS + "[2]"));
		}
	}

	@Test
	void keepsAGivenVersionTagAndReadsChangedTagsWhenRunAgain() {
		try (ConfigurableApplicationContext context = SpringApplication.run(TestApplication.class, "--" + TAGS + "[0]=help-version=9")) {
			ConfigurableEnvironment environment = context.getEnvironment();
			assertEquals("help-version=9", environment.getProperty(TAGS + "[0]"));
			// A configured help-version tag is kept and nothing is appended after it.
			assertNull(environment.getProperty(TAGS + "[1]"));
			// the configured tags change below the source that the first run added
			environment.getPropertySources().replace("commandLineArgs", new MapPropertySource("commandLineArgs", Map.of(TAGS + "[0]", "zone=c")));
			// The second run sees only zone=c at index 0 and appends the version tag after it,
			// instead of keeping the help-version=9 list from the first run.
			new HelpConsulTagEnvironmentPostProcess().postProcessEnvironment(environment, null);
			assertEquals("zone=c", environment.getProperty(TAGS + "[0]"));
			assertEquals("help-version=UNKNOW", environment.getProperty(TAGS + "[1]"));
		}
	}
}
