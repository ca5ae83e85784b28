package io.github.ixvarex.base.common.async;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Keeps one future per key: await blocks on it, put completes it, so every waiting thread gets the
 * message and a later await returns it at once. The first message put under a key is kept.
 */
public class DefaultAsyncMessageProducer<K, T> implements AsyncMessageProducer<K, T> {

    private final ConcurrentMap<K, CompletableFuture<T>> messages = new ConcurrentHashMap<>();

    /**
     * @param timeout milliseconds to wait
     * @throws AwaitTimeoutException when no message is put under the key in time
     */
    @Override
    public T await(K key, long timeout) throws Exception {
        try {
            return future(key).get(timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            throw AwaitTimeoutException.INSTANCE;
        }
    }

    @Override
    public void put(K key, T data) {
        future(key).complete(data);
    }

    private CompletableFuture<T> future(K key) {
        return messages.computeIfAbsent(key, k -> new CompletableFuture<>());
    }
}
