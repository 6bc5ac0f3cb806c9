/*
 * Drains the owner AsyncQueue, passing each polled element to its consumer outside the lock. Only
 * the first thread for a queue waits three seconds before starting. A thread clears the owner's
 * consumerThread and exits when the queue stays empty for timeout milliseconds or it is
 * interrupted while waiting.
 */
package com.cm.base.infoc.base;

import unnamed.SdkLogger;

final class ConsumerThread extends Thread {
	final AsyncQueue owner;

	ConsumerThread(AsyncQueue queue) {
		this.owner = queue;
	}

	@Override
	public final void run() {
		SdkLogger.debug("创建消费队列线程");
		if (this.owner.delayStart) {
			this.owner.delayStart = false;
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		Object element;
		while (true) {
			synchronized (this.owner.queue) {
				if (this.owner.queue.isEmpty()) {
					try {
						this.owner.queue.wait(this.owner.timeout);
						if (this.owner.queue.isEmpty()) {
							this.owner.consumerThread = null;
							return;
						}
					} catch (InterruptedException e) {
						this.owner.consumerThread = null;
						return;
					}
				}
				element = this.owner.queue.poll();
			}
			// Runtime exceptions from the consumer are printed so one element does not end the
			// loop.
			if (this.owner.consumer != null) {
				try {
					this.owner.consumer.accept(element);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
