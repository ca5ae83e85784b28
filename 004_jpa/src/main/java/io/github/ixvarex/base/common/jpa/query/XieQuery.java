/*
 * Runs native SQL through JPA and returns typed entities. Hibernate's alias-to-entity-map
 * transformer turns each row into a column-label map, and the inherited convertData copies that
 * map onto a new instance of the entity.
 */
package io.github.ixvarex.base.common.jpa.query;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.hibernate.query.NativeQuery;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public final class XieQuery<T> extends AbstractXieQuery<T> {

    XieQuery(Class<T> entityClass, EntityManager entityManager, Map<String, Field> fieldMap) {
        super(entityClass, entityManager, fieldMap);
    }

    public List<T> findAll(String sql, List<Object> params) {
        Query resultQuery = entityManager.createNativeQuery(sql);
        // unwrap only succeeds when Hibernate is the JPA provider.
        resultQuery.unwrap(NativeQuery.class).setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        // JPA positional parameters are 1-based, so params.get(0) binds ?1 and params.get(1) binds
        // ?2.
        for (int i = 0; i < params.size(); i++) {
            resultQuery.setParameter(i + 1, params.get(i));
        }
        // The transformer hands back each row as a Map<String, Object> keyed by column label.
        return convertData(resultQuery.getResultList());
    }


    /**
     * Behaves like the two-argument form, but has no parameters to bind.
     */
    public List<T> findAll(String sql) {
        Query resultQuery = entityManager.createNativeQuery(sql);
        resultQuery.unwrap(NativeQuery.class).setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return convertData(resultQuery.getResultList());
    }


}
