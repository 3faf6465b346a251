/*
 * Runs the aspect inside a real Spring Boot context: the annotated Greeter and the collecting
 * Records writer are registered beside the test application, so calls through the Greeter bean are
 * intercepted and every record lands in the Records list. Each test starts its own context, so the
 * list begins empty.
 */
package com.cytetor.aspect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytetor.TestApplication;
import com.cytetor.annotation.OperationLog;
import com.cytetor.constant.OperationType;
import com.cytetor.constraint.IOperationRecordWritter;
import com.cytetor.constraint.OperationRecord;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

class HelpOperationLogAspectTest {
	/**
	 * One shared instance, so assertSame can prove the aspect rethrows the exact exception rather
	 * than a wrapper.
	 */
	static final IllegalArgumentException REFUSED = new IllegalArgumentException("refused");

	static class Greeter {
		/**
		 * Two remarks: the first reads the parameter by name, the second the variable the aspect
		 * sets to the annotation value, giving "hello alice" and "greet".
		 */
		@OperationLog(value = "greet", spel = {"'hello ' + #name", "#annotationValue"}, userSpel = "#name")
		public String greet(String name) {
			if (name.isEmpty()) {
				throw REFUSED;
			}
			return name;
		}

		/**
		 * Leaves spel and userSpel unset and turns off succWhenUnThrow, so its record has a null
		 * user and null success.
		 */
		@OperationLog(value = "audit", type = OperationType.SYSTEM, customType = "custom", succWhenUnThrow = false)
		public void audit() {
		}
	}

	static class Records implements IOperationRecordWritter {
		final List<OperationRecord> records = new ArrayList<>();

		@Override
		public void write(OperationRecord record) {
			records.add(record);
		}
	}

	private static ConfigurableApplicationContext run() {
		// Registering the classes as sources makes them beans; Greeter must be fetched from the
		// context for its calls to be intercepted.
		return SpringApplication.run(new Class<?>[] {TestApplication.class, Greeter.class, Records.class}, new String[0]);
	}

	@Test
	void handsARecordOfTheCallToTheWritters() {
		try (ConfigurableApplicationContext context = run()) {
			assertEquals("alice", context.getBean(Greeter.class).greet("alice"));
			List<OperationRecord> records = context.getBean(Records.class).records;
			assertEquals(1, records.size());
			OperationRecord record = records.get(0);
			assertEquals("greet", record.getOperation());
			assertEquals(List.of("hello alice", "greet"), record.getRemarks());
			assertEquals("alice", record.getUser());
			assertEquals(OperationType.BUSINESS, record.getType());
			assertEquals("BUSINESS", record.getCustomType());
			assertTrue(record.getSuccess());
		}
	}

	@Test
	void recordsFailuresAndWhatTheAnnotationSays() {
		try (ConfigurableApplicationContext context = run()) {
			Greeter greeter = context.getBean(Greeter.class);
			assertSame(REFUSED, assertThrows(IllegalArgumentException.class, () -> greeter.greet("")));
			greeter.audit();
			List<OperationRecord> records = context.getBean(Records.class).records;
			// The first record belongs to the refused greet and was written before the exception
			// reached the test.
			assertFalse(records.get(0).getSuccess());
			assertEquals(OperationType.SYSTEM, records.get(1).getType());
			assertEquals("custom", records.get(1).getCustomType());
			assertNull(records.get(1).getUser());
			assertNull(records.get(1).getSuccess());
		}
	}
}
