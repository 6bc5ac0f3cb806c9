package com.x.lockscreen;

/**
 * Lock-screen priorities of packages, kept from the server.
 */
public interface LockScreenPriorityManager {

    void init();

    void fetchPriorities();

    Integer getPriority(String packageName);
}
