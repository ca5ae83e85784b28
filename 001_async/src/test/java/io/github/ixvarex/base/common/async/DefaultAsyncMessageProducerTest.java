/*
 * Checks that two threads blocked on the same key both receive the message put from a third
 * thread, that a later await returns it without waiting, and that awaiting a key nothing is put
 * under throws the shared timeout instance.
 */
package io.github.ixvarex.base.common.async;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

class DefaultAsyncMessageProducerTest {

    private final AsyncMessageProducer<String, String> producer = new DefaultAsyncMessageProducer<>();

    @Test
    void everyWaiterGetsWhatIsPut() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(2);
        try {
            Future<String> first = pool.submit(() -> producer.await("k", 5000));
            Future<String> second = pool.submit(() -> producer.await("k", 5000));
            // The pause lets both waiters reach await before put runs, so blocked threads are
            // exercised and not only later readers.
            Thread.sleep(100);
            new Thread(() -> producer.put("k", "hello")).start();

            assertEquals("hello", first.get());
            assertEquals("hello", second.get());
            // A 1 ms timeout is enough because the future under "k" is already complete.
            assertEquals("hello", producer.await("k", 1));
        } finally {
            pool.shutdownNow();
        }
    }

    @Test
    void awaitTimesOutWhenNothingIsPut() {
        assertSame(AwaitTimeoutException.INSTANCE,
                assertThrows(AwaitTimeoutException.class, () -> producer.await("none", 50)));
    }
}
