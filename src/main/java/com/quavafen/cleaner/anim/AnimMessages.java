/*
 * Distinct integer what codes for the Message objects that AnimateActivity's handler switches on
 * to update, end or close its result view.
 */
package com.quavafen.cleaner.anim;

public interface AnimMessages {

	
	interface MessageWhat {
		/** 进度条滚动 */
        int WHAT_BOOST_SET_PROGRESS = 50100;
        /** 一键加速结束 */
        int WHAT_BOOST_END = 50101;
        /** 清理结束 */
        int WHAT_CLEAN_END = 50102;
        /** 动画完全结束 */
        int WHAT_ANIMATE_EXIT = 50103;
        /** 一键加速设置数据 */
        int WHAT_BOOST_SET_DATA = 50104;
        /** 返回退出 */
        int WHAT_BACK_EXIT = 50105;
	}
}
