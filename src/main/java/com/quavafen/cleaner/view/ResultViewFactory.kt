/*
 * Contract for building a result view of type T and then showing it.
 */
package com.quavafen.cleaner.view

import android.view.ViewGroup

/**
 * 多场景处理结果页工厂
 */
interface ResultViewFactory<T> {

    fun onCreateView(parent: ViewGroup): T

    fun show()

}
