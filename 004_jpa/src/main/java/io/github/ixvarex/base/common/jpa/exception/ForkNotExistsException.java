package io.github.ixvarex.base.common.jpa.exception;

/**
 * Thrown by BaseEntity.fork when the entity has no id or no stored record.
 */
public class ForkNotExistsException extends RuntimeException {
}
