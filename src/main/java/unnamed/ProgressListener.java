/*
 * A callback that receives a progress amount and its total, both as longs.
 */
package unnamed;

public interface ProgressListener {


    void onProgress(long progress, long total);

}
