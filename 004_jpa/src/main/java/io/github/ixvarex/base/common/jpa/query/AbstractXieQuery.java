/*
 * Turns rows of a native query, each a map from column label to value, into new entity instances
 * by reflection. convertData creates one instance per row through the no-arg constructor. It
 * passes each entry to setField, which finds the field by lowercased label in the shared fieldMap
 * and converts a few value types before setting it. Subclasses supply the entity class,
 * EntityManager and field map through the package-private constructor.
 */
package io.github.ixvarex.base.common.jpa.query;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

public abstract class AbstractXieQuery<T> {
    protected final Class<T> entityClass;
    protected final EntityManager entityManager;
    /**
     * Keys are lowercased column or field names, so convertData lowercases each label before the
     * lookup.
     */
    protected final Map<String, Field> fieldMap;

    AbstractXieQuery(Class<T> entityClass, EntityManager entityManager, Map<String, Field> fieldMap) {
        this.entityClass = entityClass;
        this.entityManager = entityManager;
        this.fieldMap = fieldMap;
    }

    /**
     * 转化数据
     *
     * @param maps 二维数组
     * @return 转化后的数据
     */
    protected List<T> convertData(List<Map<String, Object>> maps) {
        List<T> result = new ArrayList<>();
        for (Map<String, Object> data : maps) {
            try {
                // newInstance needs an accessible no-arg constructor. Any failure here or in
                // setField, such as a NumberFormatException from a bad string, aborts the whole
                // conversion as a RuntimeException.
                T t = entityClass.newInstance();
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    setField(t, fieldMap.get(entry.getKey().toLowerCase()), entry.getValue());
                }
                result.add(t);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return result;
    }

    private void setField(Object t, Field field, Object value) throws IllegalAccessException {
        // Labels with no matching field and SQL NULL values are skipped, so the field keeps its
        // default value.
        if (field == null || value == null) {
            return;
        }
        Class<?> valueClass = value.getClass();
        Class<?> fieldType = field.getType();
        // Only String sources, String targets and Date-to-long are converted; any other mismatch
        // reaches field.set unchanged. For example, "42" bound for an int field becomes Integer
        // 42, which field.set unboxes.
        if (valueClass != fieldType) {
            if (valueClass == String.class) {
                if (fieldType == Integer.class || fieldType == int.class) {
                    value = Integer.valueOf((String) value);
                } else if (fieldType == Short.class || fieldType == short.class) {
                    value = Short.valueOf((String) value);
                } else if (fieldType == Long.class || fieldType == long.class) {
                    value = Long.valueOf((String) value);
                } else if (fieldType == Double.class || fieldType == double.class) {
                    value = Double.valueOf((String) value);
                } else if (fieldType == Float.class || fieldType == float.class) {
                    value = Float.valueOf((String) value);
                } else if (fieldType == Boolean.class || fieldType == boolean.class) {
                    value = Boolean.valueOf((String) value);
                }
            } else if (fieldType == String.class) {
                value = value.toString();
            } else if ((fieldType == Long.class || fieldType == long.class) && value instanceof Date) {
                // Stores the date as epoch milliseconds.
                value = ((Date) value).getTime();
            }
        }
        field.set(t, value);
    }
}
