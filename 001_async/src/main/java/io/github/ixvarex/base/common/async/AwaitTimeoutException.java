/*
 * Defines an unchecked exception that carries one shared, preallocated instance.
 */
package io.github.ixvarex.base.common.async;

public class AwaitTimeoutException extends RuntimeException {

    /**
     * Built once when the class loads, so it can be thrown again without creating a new exception.
     */
    public static final AwaitTimeoutException INSTANCE = new AwaitTimeoutException();
}
