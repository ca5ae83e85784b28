/*
 * Hands out XieQuery objects for an entity class, and every query for that class shares one
 * column-to-field map. The map is built on the first call to with for a class and cached by class
 * name in a concurrent map, so later queries reuse the same Field objects.
 */
package io.github.ixvarex.base.common.jpa.query;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.persistence.Column;
import javax.persistence.EntityManager;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service only when JdbcTemplate is on the classpath; its single
 * constructor receives the EntityManager by injection.
 */
@Service
@ConditionalOnClass(JdbcTemplate.class)
public class XieQueryManager {


    private final EntityManager entityManager;
    private final Map<String, Map<String, Field>> fieldCacheMap =new ConcurrentHashMap<>();

    public <T> XieQuery<T> with(Class<T> tClass){
        return new XieQuery<>(tClass,entityManager,getFieldCache(tClass));
    }
    private <T> Map<String, Field> getFieldCache(Class<T> tClass) {
        Map<String, Field> fieldCache = fieldCacheMap.get(tClass.getName());
        if (fieldCache == null){
            fieldCache = new HashMap<>();
            // Only fields declared on the class itself are mapped, not inherited ones.
            // setAccessible lets setField write private fields.
            for (Field field : tClass.getDeclaredFields()) {
                field.setAccessible(true);
                Column column = field.getAnnotation(Column.class);
                // An explicit @Column name takes priority: @Column(name = "USER_ID") on userId is
                // keyed "user_id". Otherwise the field name is used, so userId becomes "userid".
                if(column== null || "".equals(column.name())){
                    fieldCache.put(field.getName().toLowerCase(),field);
                }else{
                    fieldCache.put(column.name().toLowerCase(),field);
                }
            }
            fieldCacheMap.put(tClass.getName(),fieldCache);
        }
        return fieldCache;
    }

    public XieQueryManager(final EntityManager entityManager) {
        this.entityManager = entityManager;
    }

}
