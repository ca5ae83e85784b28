/*
 * Gives entities default methods to prepare themselves for saving: pure clears the key and
 * audit-date fields by reflection, while fork loads the stored record by the key field through the
 * given repository and copies selected fields from it onto this object. Both change and return the
 * same instance, so calls can be chained.
 */
package io.github.ixvarex.base.common.jpa.entity;

import io.github.ixvarex.base.common.jpa.annotation.NoOverwrite;
import io.github.ixvarex.base.common.jpa.exception.ForkNotExistsException;
import io.github.ixvarex.base.common.reflect.FieldHelper;

import java.lang.reflect.Field;
import java.util.Optional;

import javax.persistence.Id;

import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedDate;
import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 基础的实体类，其他实体类可以实现该类，或者自行实现还有相关的几个方法
 *
 */
public interface BaseEntity {


    /**
     * 将当前的类去除主键、最后插入日期、最后更新日期，默认将由数据库自动生成
     */
    default BaseEntity pure() {

        // Only fields declared on the runtime class itself are scanned; fields inherited from a
        // superclass are left untouched.
        for (Field field : this.getClass().getDeclaredFields()) {
            if (FieldHelper.hasAnnotation(field, new Class[]{Id.class, LastModifiedDate.class, CreatedDate.class})) {
                field.setAccessible(true);
                try {
                    // A failed write is swallowed, so that field simply keeps its value.
                    field.set(this, null);
                } catch (IllegalAccessException ignore) {
                }
            }
        }
        return this;
    }

    /**
     * 根据当前实体类中的ID字段读取数据库中的记录，并将部分字段填充到当前实体类中
     * 注意，读取到记录后，只有使用NoOverwrite注解标记的字段以及最后插入、最后更新时间会被数据库中的值覆盖，其余字段保持当前的值
     * 没有ID或者没有读取到记录时抛出ForkNotExistsException
     * 需要传递一个jpa的repository，用于根据主键查询
     */
    default BaseEntity fork(JpaRepository<? extends BaseEntity, Object> repo) throws ForkNotExistsException {
        Object id = FieldHelper.getFieldValueByAnnotation(this, Id.class);
        if (id == null) {
            throw new ForkNotExistsException();
        }
        Optional<? extends BaseEntity> byId = repo.findById(id);
        byId.ifPresent((other) -> {
            for (Field declaredField : this.getClass().getDeclaredFields()) {
                if (FieldHelper.hasAnnotation(declaredField, new Class[]{NoOverwrite.class, LastModifiedDate.class, CreatedDate.class})) {
                    declaredField.setAccessible(true);
                    try {
                        declaredField.set(this, declaredField.get(other));
                    } catch (IllegalAccessException ignore) {
                    }
                }
            }
        });
        // Runs after the copy step and throws only when no record was found, leaving this object
        // unchanged in that case.
        byId.orElseThrow(ForkNotExistsException::new);
        return this;
    }

}
