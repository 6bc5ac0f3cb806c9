/*
 * Callback interface receiving a BaseBuilder through its single onResult method.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(BaseBuilder builder);
}
