package com.cytetor;

import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;

/**
 * An application that depends on the library, as the tests start it.
 */
@SpringBootConfiguration
@EnableAutoConfiguration
public class TestApplication {
}
