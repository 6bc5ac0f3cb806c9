/*
 * Creates threads named from a per-factory prefix plus a per-factory counter, for example
 * "dpsdk-factory-2-thread-1". A process-wide pool number taken at construction makes each prefix
 * distinct, and a null or empty pool name falls back to the fixed prefix. Threads join the
 * security manager's group if there is one, else the creator's group, and are always non-daemon.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

  private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
  private final ThreadGroup group;
  private final AtomicInteger threadNumber = new AtomicInteger(1);
  private final String namePrefix;
  private final int priority;

  NamedThreadFactory(int priority, String poolName) {
    this.priority = priority;
    SecurityManager s = System.getSecurityManager();
    group = (s != null) ? s.getThreadGroup() :
            Thread.currentThread().getThreadGroup();
    if (TextUtils.isEmpty(poolName)) {
      namePrefix =
              "dpsdk-factory-" +
                      POOL_NUMBER.getAndIncrement() +
                      "-thread-";
    } else {
      namePrefix =poolName+
              POOL_NUMBER.getAndIncrement() +
              "-thread-";
    }
  }

  @Override
  public Thread newThread(Runnable r) {
    Thread t = new Thread(group, r,
            namePrefix + threadNumber.getAndIncrement(),
            0);
    if (t.isDaemon()) {
      t.setDaemon(false);
    }
    // Only a requested MIN_PRIORITY is applied; otherwise the inherited priority chooses between 3
    // and NORM_PRIORITY.
    if (priority == Thread.MIN_PRIORITY) {
      t.setPriority(Thread.MIN_PRIORITY);
    } else if (t.getPriority() != Thread.NORM_PRIORITY) {
      t.setPriority(3);
    } else {
      t.setPriority(Thread.NORM_PRIORITY);
    }
    return t;
  }
}
