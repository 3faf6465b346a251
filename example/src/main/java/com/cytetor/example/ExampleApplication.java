/*
 * Starts a Spring Boot application whose runner prints the platform properties, the consul
 * discovery tags and whether the task-executor bean exists, then greets each plain command-line
 * argument through a logged method. Every greet call passes through the operation-log aspect,
 * which hands its record to the printing writer bean before the call returns or throws. So each
 * name produces one printed record line, and a refused name also produces a refusal line.
 */
package com.cytetor.example;

import com.cytetor.annotation.OperationLog;
import com.cytetor.constraint.IOperationRecordWritter;

import java.util.List;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * Shows what an application gets by depending on the library: its defaults, its consul tags,
 * its auto-configuration exclusion and its operation log.
 */
@SpringBootApplication
public class ExampleApplication {
	public static void main(String[] args) {
		SpringApplication.run(ExampleApplication.class, args);
	}

	@Component
	public static class Greeter {
		/**
		 * For the argument alice, the printed record has remarks [greeted alice] and user alice.
		 */
		@OperationLog(value = "greet", spel = "'greeted ' + #name", userSpel = "#name")
		public void greet(String name) {
			// Accepts only letters: bob1 throws, while an empty argument passes because allMatch
			// over no characters is true.
			if (!name.chars().allMatch(Character::isLetter)) {
				throw new IllegalArgumentException("not a name: " + name);
			}
		}
	}

	@Bean
	IOperationRecordWritter printingWritter() {
		return record -> System.out.println("record: operation=" + record.getOperation() + " type=" + record.getCustomType()
				+ " user=" + record.getUser() + " remarks=" + record.getRemarks() + " success=" + record.getSuccess());
	}

	@Bean
	ApplicationRunner show(Environment environment, ApplicationContext context, Greeter greeter) {
		return (ApplicationArguments args) -> {
			System.out.println("help.version: " + environment.getProperty("help.version"));
			System.out.println("help.sys-id (environment): " + environment.getProperty("help.sys-id"));
			System.out.println("help.sys-id (system property): " + System.getProperty("help.sys-id"));
			// Binds the indexed tag list; with no tags configured nothing is bound and an empty
			// list is printed.
			System.out.println("consul tags: " + Binder.get(environment)
					.bind("spring.cloud.consul.discovery.tags", Bindable.listOf(String.class)).orElse(List.of()));
			System.out.println("applicationTaskExecutor present: " + context.containsBean("applicationTaskExecutor"));
			for (String name : args.getNonOptionArgs()) {
				try {
					greeter.greet(name);
				}
				catch (IllegalArgumentException e) {
					// Reached after the aspect has already printed the record with success=false,
					// since its finally block runs before the exception leaves greet.
					System.out.println("refused: " + e.getMessage());
				}
			}
		};
	}
}
