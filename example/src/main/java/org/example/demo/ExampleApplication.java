/*
 * A Spring Boot command-line application that saves three persons and then uses the library's
 * parts one after another, printing each result. It filters the persons with SpecificationHandler,
 * maps a native query into PersonRow, lists the entity classes, forks an edited copy of the first
 * person, reads JSON by path, and passes a message between threads through
 * DefaultAsyncMessageProducer. The query and fork steps depend on the rows saved first.
 */
package org.example.demo;

import io.github.ixvarex.base.common.async.AsyncMessageProducer;
import io.github.ixvarex.base.common.async.DefaultAsyncMessageProducer;
import io.github.ixvarex.base.common.bean.function.CompareFunctionFace;
import io.github.ixvarex.base.common.function.SimpleFunction;
import io.github.ixvarex.base.common.jpa.query.XieQueryManager;
import io.github.ixvarex.base.common.jpa.util.XieJpaEntityManager;
import io.github.ixvarex.base.common.jpa.util.specification.PredicateType;
import io.github.ixvarex.base.common.jpa.util.specification.SpecificationHandler;
import io.github.ixvarex.base.common.json.TextJsonContainer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.data.jpa.repository.config.EnableJpaAuditing;

/**
 * Uses each part of the library once on H2 in memory and prints what came back.
 */
@SpringBootApplication
@EnableJpaAuditing
public class ExampleApplication implements CommandLineRunner {

    /**
     * A plain class filled by a native query: by @Column name and by field name.
     */
    public static class PersonRow {
        String name;
        @Column(name = "yrs")
        Integer age;

        @Override
        public String toString() {
            return name + " is " + age;
        }
    }

    private final PersonRepository repository;
    private final XieQueryManager queryManager;
    private final XieJpaEntityManager entityManager;

    /**
     * Spring injects the repository and both library beans through this constructor.
     */
    public ExampleApplication(PersonRepository repository, XieQueryManager queryManager, XieJpaEntityManager entityManager) {
        this.repository = repository;
        this.queryManager = queryManager;
        this.entityManager = entityManager;
    }

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Override
    public void run(String... args) throws Exception {
        List<Person> saved = repository.saveAll(Arrays.asList(
                new Person("ann", "Ann", 31), new Person("bob", "Bob", 25), new Person("cid", "Cid", 47)));
        System.out.println("saved: " + saved.size() + " persons");

        // the blank name condition is dropped
        List<Person> found = repository.findAll(SpecificationHandler.of(Person.class)
                .add(PredicateType.GREATER_THAN, "age", 30).add(PredicateType.LIKE, "name", " ").get());
        SimpleFunction<Person, String> login = person -> person.login;
        CompareFunctionFace<Person, Person> elder = (first, second) -> first.age >= second.age ? first : second;
        // Only Ann (31) and Cid (47) are over 30, so found holds exactly two persons. elder
        // returns the first when the ages tie and otherwise the older one, which here is Cid.
        System.out.println("SpecificationHandler, age > 30: " + login.apply(found.get(0)) + ", " + login.apply(found.get(1))
                + "; the elder: " + login.apply(elder.process(found.get(0), found.get(1))));

        List<PersonRow> rows = queryManager.with(PersonRow.class)
                .findAll("select name, age as yrs from person where age > ?1 order by age", Collections.singletonList(30));
        System.out.println("XieQueryManager: " + rows);

        System.out.println("XieJpaEntityManager: " + entityManager.getAllEntityClasses());

        Person edited = new Person("changed", "Annie", 32);
        // Giving the edited copy Ann's id makes fork load her stored row. Following @NoOverwrite,
        // login comes from that row, while the name Annie and age 32 stay as set here.
        edited.id = saved.get(0).id;
        edited.fork(repository);
        System.out.println("fork: " + edited);

        TextJsonContainer json = new TextJsonContainer("{\"city\":{\"name\":\"Oslo\",\"zip\":[\"0150\",\"0151\"]}}");
        // The path picks the second zip code, and the no-argument call prints the whole document.
        System.out.println("TextJsonContainer: " + json.readJson("$.city.zip[1]", String.class) + " " + json.readJson());

        AsyncMessageProducer<String, String> producer = new DefaultAsyncMessageProducer<>();
        // put may run before or after await starts. Either way await returns the message, because
        // both calls share the one future for the key, and it waits at most 1000 ms.
        new Thread(() -> producer.put("greeting", "hello from another thread")).start();
        System.out.println("DefaultAsyncMessageProducer: " + producer.await("greeting", 1000));
    }
}
