/*
 * Defines a generic function that maps two inputs of one type to a single result.
 */
package io.github.ixvarex.base.common.bean.function;

public interface CompareFunctionFace<T, R> {
    R process(T first, T second);
}
