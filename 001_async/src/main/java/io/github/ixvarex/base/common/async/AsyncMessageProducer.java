package io.github.ixvarex.base.common.async;

/**
 * 用于异步获取结果的对象
 * 线程一在获取结果时，如果没有结果，则会阻塞等待
 * 线程二在获取结果时，如果没有结果，则会等待
 * 当线程三获取到结果时，会通知之前的所有等待线程
 *
 * @param <K> 用来获取消息的key
 * @param <T> 消息的类型
 */
public interface AsyncMessageProducer<K, T> {

    /**
     * Blocks until put supplies this key's message, or timeout elapses.
     */
    T await(K key, long timeout) throws Exception;

    void put(K key, T data);
}
