/*
 * Keeps one process-wide object that receives BoostManager callbacks on the main thread and turns
 * them into AnimateManager calls. The constructor registers its Handler with BoostManager, so
 * creating the instance once is enough to start forwarding. The animationType field gates what is
 * forwarded: type 1 enables progress, end and result views, type 5 enables progress only, and
 * other values forward nothing. Message 30507 stops BoostManager's current work whatever the type.
 */
package com.quavafen.cleaner.cool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavafen.cleaner.anim.AnimateManager;
import com.quavafen.cleaner.appmanager.BoostManager;
import com.quavafen.cleaner.appmanager.data.BoostAppInfo;

import java.util.ArrayList;

/**
 * 
 * 加速动画管理类
 *
 *
 */
public class BoostAnimationManager {
	
	/**
	 * Created lazily by getInstance and never cleared.
	 */
	private static BoostAnimationManager sInstance;
	
	private Context context;
	private BoostMessageHandler messageHandler;
	/**
	 * Starts at 1, which enables all three AnimateManager paths in handleMessage.
	 */
	private int animationType = 1;
	
	private BoostAnimationManager(Context context) {
		// Keeps the application context rather than the caller's, so the long-lived singleton does
		// not hold on to an Activity.
		this.context = context.getApplicationContext();
		// Bound to the main looper, so handleMessage runs on the UI thread whatever thread
		// BoostManager sends from.
		messageHandler = new BoostMessageHandler(Looper.getMainLooper());
		BoostManager.getInstance(this.context).addCallBackHandler(messageHandler);
	}
	
	/**
	 * The context is used only by the call that creates the instance; later calls ignore their
	 * argument.
	 */
	public static BoostAnimationManager getInstance(Context context) {
		if (sInstance == null) {
			synchronized (BoostAnimationManager.class) {
				if (sInstance == null) {
					sInstance = new BoostAnimationManager(context);
				}
			}
		}
		return sInstance;
	}
	
	public int getAnimationType() {
		return animationType;
	}
	
	public void setAnimationType(int animationType) {
		this.animationType = animationType;
	}
	
	private class BoostMessageHandler extends Handler {

		public BoostMessageHandler(Looper looper) {
			super(looper);
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			if (context == null) {
				return;
			}
			
			switch (msg.what) {
			case 30202:
				// progress is forwarded for animation types 1 and 5
				if (animationType == 1 || animationType == 5) {
					// msg.obj must be a Long here, or the cast throws ClassCastException.
					AnimateManager.onBoostProgress(context, msg.arg1, (Long) msg.obj,msg.arg2);
				}
				break;

			case 30201:
				if (animationType == 1) {
					AnimateManager.onBoostEnd(context);
				}
				break;

			case 30200: 
				// msg.obj must hold an ArrayList of BoostAppInfo. Memory sizes are summed, so apps
				// of 100 and 250 give 350. The list is walked for every type, but the result is
				// used only for type 1.
				ArrayList<BoostAppInfo> apps = (ArrayList<BoostAppInfo>) msg.obj;
				ArrayList<String> packageNames = new ArrayList<String>();
				long boostedMemory = 0;
				for (BoostAppInfo appInfo : apps) {
					packageNames.add(appInfo.getPackageName());
					boostedMemory += appInfo.getMemorySize();
				}
				if (animationType == 1) {
					// An arg1 of 1 marks the run as manual, and any other value marks it as not
					// manual.
					boolean manual = msg.arg1 == 1;
					AnimateManager.openBoostResultView(context, packageNames, boostedMemory, manual);
				}
				break;
				
			case 30507:
				BoostManager.getInstance(context).stopCurrentWork();
				break;
			}
		}
		
	}
}
