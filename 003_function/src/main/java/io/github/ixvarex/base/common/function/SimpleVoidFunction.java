/*
 * Single-method interface that takes one input and returns nothing, so a lambda can implement it.
 */
package io.github.ixvarex.base.common.function;

public interface SimpleVoidFunction<T> {
    void apply(T t);
}
