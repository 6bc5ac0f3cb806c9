package com.cm.base.infoc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AsyncQueueTest {

    private static void waitFor(List<String> seen, int size) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (seen.size() < size && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    @Test
    public void elementsAreConsumedInOrderAndAThreadStartsAgainAfterItsIdleExit() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        AsyncQueue.Builder<String> builder = new AsyncQueue.Builder<>();
        builder.consumer = seen::add;
        AsyncQueue<String> queue = new AsyncQueue<>(builder, (byte) 0);
        queue.delayStart = false;
        queue.timeout = 100;

        queue.enqueue("a");
        queue.enqueue(null);
        queue.enqueue("b");
        waitFor(seen, 2);
        assertEquals("[a, b]", seen.toString());

        long end = System.currentTimeMillis() + 5_000;
        while (queue.consumerThread != null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertNull(queue.consumerThread);

        queue.enqueue("c");
        waitFor(seen, 3);
        assertEquals("[a, b, c]", seen.toString());
    }
}
