/*
 * Inflates a subclass-chosen layout into a host's container and hands the resulting root view to
 * callers. The constructor inflates without attaching and then calls the subclass setup hook, so
 * subclasses can look up child views inside initView. Callers read the root through getContainer
 * and drop the host with destroy. The string callbacks are empty hooks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public abstract class BaseContainerView implements ViewContainer {

    protected ContainerHost host;
    protected View view;
    public long lastRenderTime;

    /**
     * getLayoutId and initView run from this constructor, before subclass field initializers, so
     * they must not depend on subclass fields. With attachToRoot false, adding the view to the
     * container stays the host's job.
     */
    BaseContainerView(ContainerHost host) {
        this.host = host;
        this.view = LayoutInflater.from(host.getContext()).inflate(getLayoutId(), host.getContainerView(), false);
        this.initView();
    }

    /**
     * Returns null rather than throwing when there is no root view. T is unchecked, so asking for
     * the wrong type fails later at the caller with a ClassCastException.
     */
    protected <T extends View> T findView(@IdRes int id) {
        View xmlView = view;
        return null == xmlView ? null : xmlView.findViewById(id);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public View getContainer() {
        return view;
    }

    @Override
    public void destroy() {
        host = null;
    }

    public void onDraw(String param) {
    }

    @Override
    public void test03(String param) {
    }

    public void onMeasure(String param) {
    }

    public void onLayout(String param) {
    }

    public void onHide(String param) {
    }

    public void onShow(String param) {
    }

    public void onRecycle(String param) {
    }

    public void onPrepare(String param) {
    }

    public void onDetach(String param) {
    }

    public void onAttach(String param) {
    }

    public void onAdjust(String param) {
    }
}
