package io.github.ixvarex.base.common.jpa.util.specification;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

/**
 * 查询谓词建造函数
 */
public interface PredicateBuilder {
    /**
     * 根据给定的标准构建器（CriteriaBuilder）、根实体（Root）、字段名称（fieldName）和值（value），构建一个查询谓词
     *
     * @param criteriaBuilder 标准构建器，用于构建查询条件
     * @param root            根实体，表示查询的基准表或视图
     * @param fieldName       字段名称，用于指定查询时要过滤的字段
     * @param value           值，用于指定查询时要过滤的字段的值
     * @return 构建好的查询谓词
     */
    Predicate build(CriteriaBuilder criteriaBuilder, Root<?> root, String fieldName, Object value);
}
