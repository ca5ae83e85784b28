/*
 * A JPA entity for the 004_jpa tests. It has a generated id, a code marked @NoOverwrite so fork
 * takes it from the stored row, and two plain fields. Its creation and modification dates are
 * filled on save by Spring Data auditing through the entity listener, which TestApplication
 * switches on.
 */
package org.example.app;

import io.github.ixvarex.base.common.jpa.annotation.NoOverwrite;
import io.github.ixvarex.base.common.jpa.entity.BaseEntity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedDate;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;

@Entity
@EntityListeners(AuditingEntityListener.class)
public class Item implements BaseEntity {
    @Id
    @GeneratedValue
    public Long id;
    @NoOverwrite
    public String code;
    public String name;
    public Integer price;
    @CreatedDate
    public Date created;
    @LastModifiedDate
    public Date modified;

    /**
     * The no-argument constructor lets JPA build instances when it loads rows.
     */
    protected Item() {
    }

    public Item(String code, String name, Integer price) {
        this.code = code;
        this.name = name;
        this.price = price;
    }
}
