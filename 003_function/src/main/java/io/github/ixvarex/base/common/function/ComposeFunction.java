/*
 * Single-method interface that combines two inputs of the same type into one result, so a lambda
 * can implement it.
 */
package io.github.ixvarex.base.common.function;

public interface ComposeFunction<T, R> {
    R apply(T t, T r);
}
