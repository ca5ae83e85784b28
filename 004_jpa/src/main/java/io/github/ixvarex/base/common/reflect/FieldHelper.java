package io.github.ixvarex.base.common.reflect;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * Reflection helpers for fields.
 */
public final class FieldHelper {

    private FieldHelper() {
    }

    /**
     * Whether the field carries any of the given annotations.
     */
    public static boolean hasAnnotation(Field field, Class<? extends Annotation>[] annotations) {
        for (Class<? extends Annotation> annotation : annotations) {
            if (field.isAnnotationPresent(annotation)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The value of the object's declared field that carries the annotation, or null when none does.
     */
    public static Object getFieldValueByAnnotation(Object object, Class<? extends Annotation> annotation) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(annotation)) {
                field.setAccessible(true);
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }
}
