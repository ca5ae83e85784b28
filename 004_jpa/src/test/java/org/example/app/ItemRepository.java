/*
 * Spring Data repository for Item that can also run the Specifications SpecificationHandler
 * builds.
 */
package org.example.app;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ItemRepository extends JpaRepository<Item, Object>, JpaSpecificationExecutor<Item> {
}
