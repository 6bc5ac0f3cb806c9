package com.quavafen.cleaner.anim;

public interface AnimConstants {

	/** 结束后延迟推荐的时间 */
	int DELAY_TO_RECOMMEND_WHEN_FINISHED = 300;
	
	/**
	 * Plain int ids compared by value, so each must stay distinct. AnimateActivity stores BOOST or
	 * CPU_COOLER depending on view_type.
	 */
	interface FeatureType {

		/** 今日第二次打开 */
		int TODAY_TWICE_OPEN = -1;
		/** 关闭应用 */
		int CLOSE_APP = -2;
		/** 重复软件 */
		int DUPLICATE = 1;
		/** 通知管理 */
		int NOTIFICATION_MANAGE = 2;
		/** CPU降温 */
		int CPU_COOLER = 3;
		/** 手机加速 */
		int BOOST = 4;
		/** 软件管家 */
		int APP_MANAGE = 5;
		/** 应用锁屏 */
		int APP_LOCK = 6;
		/** 垃圾清理 */
		int JUNK_CLEAN = 7;
		/**悬浮窗*/
		int FLOAT_WINDOW = 8;
		/**微信清理*/
		int WEIXIN_CLEAN = 9;
	}
	
	interface RecommendPrefs {
		String FILE_NAME = "preference_recommend";
	}

}
