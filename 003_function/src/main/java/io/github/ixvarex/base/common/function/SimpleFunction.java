/*
 * Single-method interface that maps one input to a result, so a lambda can implement it.
 */
package io.github.ixvarex.base.common.function;

public interface SimpleFunction<T, R> {
    R apply(T t);
}
