package org.example.app;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.data.jpa.repository.config.EnableJpaAuditing;

/**
 * An application of its own package, outside the library's, on H2 in memory.
 */
@SpringBootApplication
@EnableJpaAuditing
public class TestApplication {
}
