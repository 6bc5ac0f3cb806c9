package com.bytedance.sdk.dp.proguard.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.IDPWidget;

import unnamed.AppContext;
import unnamed.SceneHelper;

/**
 * A feed widget: it hands the host an androidx Fragment (getFragment()) whose lifecycle it follows.
 * The layout (a layout id or a View from getLayoutId()) is built when the Fragment makes its view;
 * then initData and initView run and the presenter is attached. onVisible/onInvisible follow the
 * Fragment being resumed and shown.
 */
public abstract class BaseFragment implements IDPWidget, PresenterCallbacks.BaseView {

    protected PresenterCallbacks.Presenter presenter;
    protected Context context;
    protected View rootView;
    private SceneHelper.Scene scene;
    private boolean visible;

    private final HostFragment fragment = new HostFragment();

    public BaseFragment() {
        fragment.widget = this;
    }

    protected PresenterCallbacks.Presenter createPresenter() {
        return null;
    }

    protected abstract Object getLayoutId();

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    protected abstract void initView(View view);

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public android.app.Fragment getFragment2() {
        return null;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void destroy() {
    }

    /** Runs once the view is made and the presenter attached. */
    protected void loadData() {
    }

    protected View findView(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    protected void setScene(SceneHelper.Scene scene) {
        this.scene = scene;
    }

    public Activity getActivity() {
        return fragment.getActivity();
    }

    public Context getContext() {
        return fragment.getContext();
    }

    public Resources getResources() {
        return fragment.getResources();
    }

    protected void onResume() {
    }

    public void onStart() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    public void onDestroyView() {
    }

    private void changeVisible(boolean show) {
        if (show == visible) {
            return;
        }
        visible = show;
        if (show) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @SuppressWarnings("unchecked")
    private View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object layout = getLayoutId();
        if (layout instanceof View) {
            rootView = (View) layout;
        } else {
            rootView = inflater.inflate((Integer) layout, container, false);
        }
        initData(savedInstanceState);
        initView(rootView);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        loadData();
        return rootView;
    }

    /** The Fragment the host shows; it passes its lifecycle on to the widget. */
    public static class HostFragment extends Fragment {

        private BaseFragment widget;

        @Override
        public void onAttach(@NonNull Context ctx) {
            super.onAttach(ctx);
            if (widget == null) {
                // Made again by the system from saved state, without its widget: the host builds
                // a new widget, so this one leaves.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            widget.context = ctx;
            // The widgets read the application context through AppContext (set by the SDK's
            // init, which this app does not run).
            AppContext.setContext(ctx);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return widget == null ? null : widget.createView(inflater, container, savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (widget != null) {
                widget.onStart();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget == null) {
                return;
            }
            widget.onResume();
            widget.changeVisible(!isHidden());
        }

        @Override
        public void onPause() {
            super.onPause();
            if (widget != null) {
                widget.changeVisible(false);
            }
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            widget.changeVisible(!hidden && isResumed());
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (widget == null) {
                return;
            }
            widget.onDestroyView();
            if (widget.presenter != null) {
                widget.presenter.detachView();
            }
            widget.rootView = null;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (widget != null) {
                widget.destroy();
            }
        }
    }
}
