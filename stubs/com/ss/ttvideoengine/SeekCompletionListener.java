/** Stand-in for the video SDK's seek callback (com.ss.ttvideoengine.SeekCompletionListener). */
package com.ss.ttvideoengine;

public interface SeekCompletionListener {

    void onCompletion(boolean success);
}
