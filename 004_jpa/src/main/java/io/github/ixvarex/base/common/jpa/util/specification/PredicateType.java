/*
 * Maps each query kind to a PredicateBuilder lambda that turns a field name and value into a
 * Criteria predicate on root.get(fieldName); SpecificationInfo.append calls that builder with its
 * stored field and value. The LIKE variants add % wildcards by string concatenation, so LIKE with
 * "ab" builds like(field, "%ab%") and LIKE_AFTER builds like(field, "ab%"). NOT_LIKE casts the
 * value to String and adds no wildcards. The comparison kinds cast the value to Comparable.
 * IS_NULL and IS_NOT_NULL ignore the value, and NOT_IN negates the IN predicate.
 */
package io.github.ixvarex.base.common.jpa.util.specification;

/**
 * 查询类型
 */
public enum PredicateType {

    /**
     * 等于
     */
    EQUAL((criteriaBuilder, root, fieldName, value) -> criteriaBuilder.equal(root.get(fieldName), value)),
    /**
     * 不等于
     */
    NOT_EQUAL((criteriaBuilder, root, fieldName, value) -> criteriaBuilder.notEqual(root.get(fieldName), value)),
    /**
     * 模糊查询
     */
    LIKE((criteriaBuilder, root, fieldName, value) -> criteriaBuilder.like(root.get(fieldName), "%" + value + "%")),

    /**
     * 模糊查询_前
     */
    LIKE_BEFORE((criteriaBuilder, root, fieldName, value) -> criteriaBuilder.like(root.get(fieldName), "%" + value)),

    /**
     * 模糊查询_后
     */
    LIKE_AFTER((criteriaBuilder, root, fieldName, value) -> criteriaBuilder.like(root.get(fieldName), value + "%")),
    /**
     * 不模糊查询匹配查询
     */
    NOT_LIKE((criteriaBuilder, root, fieldName, value) -> criteriaBuilder.notLike(root.get(fieldName), (String) value)),
    /**
     * 大于
     */
    GREATER_THAN((criteriaBuilder, root, fieldName, value) -> criteriaBuilder.greaterThan(root.get(fieldName), (Comparable) value)),
    /**
     * 小于
     */
    LESS_THAN((criteriaBuilder, root, fieldName, value) -> criteriaBuilder.lessThan(root.get(fieldName), (Comparable) value)),

    /**
     * 大于等于
     */
    GREATER_THAN_OR_EQUAL((criteriaBuilder, root, fieldName, value) -> criteriaBuilder.greaterThanOrEqualTo(root.get(fieldName), (Comparable) value)),

    /**
     * 小于等于
     */
    LESS_THAN_OR_EQUAL((criteriaBuilder, root, fieldName, value) -> criteriaBuilder.lessThanOrEqualTo(root.get(fieldName), (Comparable) value)),
    /**
     * 在某些值中查询
     */
    IN((criteriaBuilder, root, fieldName, value) -> criteriaBuilder.in(root.get(fieldName)).value(value)),

    /**
     * 不在某些值中查询
     */
    NOT_IN((criteriaBuilder, root, fieldName, value) -> criteriaBuilder.in(root.get(fieldName)).value(value).not()),
    /**
     * 为空
     */
    IS_NULL((criteriaBuilder, root, fieldName, value) -> criteriaBuilder.isNull(root.get(fieldName))),

    /**
     * 不为空
     */
    IS_NOT_NULL((criteriaBuilder, root, fieldName, value) -> criteriaBuilder.isNotNull(root.get(fieldName)));
    /**
     * Each lambda is stateless, so one builder per constant serves every query and thread.
     */
    public final PredicateBuilder predicateBuilder;

    PredicateType(PredicateBuilder predicateBuilder) {
        this.predicateBuilder = predicateBuilder;
    }
}
