package com.x.lockscreen;

public interface LockScreenStarter {

    void run();
}
