/*
 * Defines a generic function that maps one input to a result of any type.
 */
package io.github.ixvarex.base.common.bean.function;

public interface ResultFunctionFace<T, R> {
    R process(T target);

}
