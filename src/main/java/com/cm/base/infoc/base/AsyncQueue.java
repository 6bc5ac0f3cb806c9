/*
 * Unbounded queue that hands elements to one consumer callback on a background ConsumerThread,
 * started on the first enqueue and started again after that thread exits when idle.
 */
package com.cm.base.infoc.base;

import java.util.LinkedList;
import java.util.Queue;

public final class AsyncQueue<E> {
	final Consumer2<E> consumer;
	int timeout = 17000;
	boolean delayStart = true;
	Thread consumerThread = null;
	final Queue<E> queue = new LinkedList();

	public interface Consumer2<E> {
		void accept(E e);
	}

	static final class Builder<E> {
		AsyncQueue.Consumer2<E> consumer = null;
	}

	AsyncQueue(Builder builder, byte b) {
		this(builder);
	}

	private AsyncQueue(Builder<E> builder) {
		this.consumer = builder.consumer;
	}

	/**
	 * Null elements are dropped. The consumerThread check happens under the same lock the thread
	 * clears it under, and notify wakes a consumer waiting on the queue.
	 */
	public final void enqueue(E e) {
		if (e != null) {
			synchronized (this.queue) {
				this.queue.offer(e);
				if (this.consumerThread == null) {
					this.consumerThread = new ConsumerThread(this);
					this.consumerThread.start();
				}
				this.queue.notify();
			}
		}
	}
}
