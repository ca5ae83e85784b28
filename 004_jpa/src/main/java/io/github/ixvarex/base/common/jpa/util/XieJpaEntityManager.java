package io.github.ixvarex.base.common.jpa.util;

import java.util.Set;

import javax.persistence.Entity;

import org.springframework.beans.BeansException;
import org.springframework.boot.autoconfigure.domain.EntityScanner;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * jpa的实体管理类，获取所有的实体信息
 */
@Component
public class XieJpaEntityManager implements ApplicationContextAware {
    private Set<Class<?>> allEntityClasses;

    /**
     * set up the application context
     *
     * @param applicationContext the application context
     * @throws BeansException if a bean cannot be initialized
     */
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // The scanner searches the packages registered with this application context for entity
        // scanning and keeps classes annotated with @Entity.
        EntityScanner entityScanner = new EntityScanner(applicationContext);
        try {
            allEntityClasses = entityScanner.scan(Entity.class);
        } catch (ClassNotFoundException e) {
            // Wrapping the checked exception lets this method keep the interface signature, and
            // the failure aborts context startup.
            throw new RuntimeException(e);
        }
    }

    /**
     * get all entity classes
     *
     * @return all entity classes
     */
    public Set<Class<?>> getAllEntityClasses() {
        // This is null until the context has been set.
        return allEntityClasses;
    }
}
