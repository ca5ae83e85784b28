/*
 * Holds one condition (field, value, join type and predicate kind). SpecificationHandler folds its
 * list through append, which chains each condition onto the Specification built so far.
 */
package io.github.ixvarex.base.common.jpa.util.specification;

import javax.persistence.criteria.Predicate;

import org.springframework.data.jpa.domain.Specification;

/**
 * 单条查询条件信息
 */
public class SpecificationInfo {

    /**
     * Selects and() in append; any joinType other than AND falls through to or().
     */
    public static final int AND = 0;
    public static final int OR = 1;

    private String fieldName;
    private Object fieldValue;
    private int joinType;
    private PredicateType predicateType;

    /**
     * 拼接当前条件
     *
     * @param specification 之前的查询条件
     * @return 拼接完成的查询条件
     * @param <T> 实体类
     */
    public <T> Specification<T> append(Specification<T> specification) {
        // 判空类条件不需要值
        if (!hasValue() && predicateType != PredicateType.IS_NULL && predicateType != PredicateType.IS_NOT_NULL) {
            // A skipped condition leaves the chain unchanged, so EQUAL with null or "  " adds
            // nothing to the query.
            return specification;
        }
        final Specification<T> current = (root, criteriaQuery, criteriaBuilder) -> {
            Predicate predicate = this.predicateType.predicateBuilder.build(criteriaBuilder, root, this.fieldName, this.fieldValue);
            // A single-argument and() yields a conjunction holding only this predicate.
            return criteriaBuilder.and(predicate);
        };
        return this.joinType == AND ? specification.and(current) : specification.or(current);
    }

    /**
     * 判断是否有值
     */
    private boolean hasValue() {
        if (this.fieldValue == null) {
            return false;
        }
        if (this.fieldValue instanceof String) {
            // Whitespace-only strings count as empty. Non-String values such as 0 or false always
            // count as present.
            return !((String) this.fieldValue).trim().isEmpty();
        }
        return true;
    }

    public SpecificationInfo(final String fieldName, final Object fieldValue, final int joinType, final PredicateType predicateType) {
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
        this.joinType = joinType;
        this.predicateType = predicateType;
    }

    public int getJoinType() {
        return joinType;
    }
}
