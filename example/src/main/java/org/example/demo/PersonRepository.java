/*
 * Repository for Person that can also run the Specifications SpecificationHandler builds.
 */
package org.example.demo;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface PersonRepository extends JpaRepository<Person, Object>, JpaSpecificationExecutor<Person> {
}
