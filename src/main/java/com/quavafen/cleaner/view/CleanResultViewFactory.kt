/*
 * Implements the result-page factory by building a CleanResultView from the parent view's context,
 * while show does nothing.
 */
package com.quavafen.cleaner.view

import android.view.ViewGroup

/**
 * 清理结果页面展示工厂
 */
class CleanResultViewFactory(val style: Int) : ResultViewFactory<CleanResultView> {
    override fun onCreateView(parent: ViewGroup): CleanResultView {
        return CleanResultView(parent.context)
    }

    override fun show() {

    }
}
