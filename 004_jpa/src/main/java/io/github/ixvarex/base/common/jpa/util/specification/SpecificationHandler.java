package io.github.ixvarex.base.common.jpa.util.specification;

import java.util.ArrayList;
import java.util.List;

import org.springframework.data.jpa.domain.Specification;

/**
 * 查询条件处理器
 */
public class SpecificationHandler<T> {
    /**
     * Conditions are folded left in insertion order with no grouping. add(a).or(b).add(c) yields
     * (a OR b) AND c. The fold starts from a seed with no predicate, so the first condition that is
     * kept stands alone, whatever its join type.
     */
    List<SpecificationInfo> predicates = new ArrayList<>();

    /**
     * 添加查询条件， 默认使用and连接
     *
     * @param predicateType 查询类型
     * @param name          字段名称
     * @param value         字段值
     * @return SpecificationHandler 自身实例
     */
    public SpecificationHandler<T> add(PredicateType predicateType, String name, Object value) {
        this.predicates.add(new SpecificationInfo(name, value, SpecificationInfo.AND, predicateType));
        return this;
    }

    /**
     * 添加查询条件， 默认使用and连接
     *
     * @param predicateType 查询类型
     * @param name          字段名称
     * @return SpecificationHandler 自身实例
     */
    public SpecificationHandler<T> add(PredicateType predicateType, String name) {
        this.predicates.add(new SpecificationInfo(name, null, SpecificationInfo.AND, predicateType));
        return this;
    }

    /**
     * 添加查询条件， 默认使用or连接
     *
     * @param predicateType 查询类型
     * @param name          字段名称
     * @param value         字段值
     * @return SpecificationHandler 自身实例
     */
    public SpecificationHandler<T> or(PredicateType predicateType, String name, Object value) {
        this.predicates.add(new SpecificationInfo(name, value, SpecificationInfo.OR, predicateType));
        return this;
    }

    /**
     * 添加查询条件， 默认使用or连接
     *
     * @param predicateType 查询类型
     * @param name          字段名称
     * @return SpecificationHandler 自身实例
     */
    public SpecificationHandler<T> or(PredicateType predicateType, String name) {
        this.predicates.add(new SpecificationInfo(name, null, SpecificationInfo.OR, predicateType));
        return this;
    }

    /**
     * 获取一个查询条件处理器
     *
     * @param clazz 实体类
     * @param <R>   实体类
     * @return SpecificationHandler 新的查询条件处理器
     */
    public static <R> SpecificationHandler<R> of(Class<R> clazz) {
        // clazz only fixes the type parameter and is not otherwise read.
        return new SpecificationHandler<>();
    }

    /**
     * 获取查询条件
     *
     * @return Specification 查询条件
     */
    public Specification<T> get() {
        // The list is read each time the Specification is evaluated, not when get() is called.
        // Conditions added after get() are still included.
        return (root, criteriaQuery, criteriaBuilder) -> {
            // The seed yields no predicate, so an empty list, or one where every condition is
            // skipped, matches all rows.
            Specification<T> specification = (innerRoot, innerQuery, innerBuilder) -> null;
            for (SpecificationInfo predicate : this.predicates) {
                specification = predicate.append(specification);
            }
            return specification.toPredicate(root, criteriaQuery, criteriaBuilder);
        };
    }
}
