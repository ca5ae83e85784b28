/*
 * The demo's JPA entity. login is marked @NoOverwrite so fork takes it from the stored row, and
 * the creation and modification dates are set on save by Spring Data auditing, which
 * ExampleApplication switches on.
 */
package org.example.demo;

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
public class Person implements BaseEntity {
    @Id
    @GeneratedValue
    public Long id;
    @NoOverwrite
    public String login;
    public String name;
    public Integer age;
    @CreatedDate
    public Date created;
    @LastModifiedDate
    public Date modified;

    /**
     * No-argument constructor for JPA to use when loading rows.
     */
    protected Person() {
    }

    public Person(String login, String name, Integer age) {
        this.login = login;
        this.name = name;
        this.age = age;
    }

    @Override
    public String toString() {
        // Leaves out modified. This is the text the fork step prints.
        return "Person{id=" + id + ", login=" + login + ", name=" + name + ", age=" + age + ", created=" + created + "}";
    }
}
