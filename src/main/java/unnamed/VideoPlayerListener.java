/*
 * Package-private abstract class that implements VideoEngineListener and adds no members of its
 * own.
 */
package unnamed;

import com.ss.ttvideoengine.VideoEngineListener;

abstract class VideoPlayerListener implements VideoEngineListener {
}
