/*
 * Turns a ViewPager into an endless loop: with two or more real pages, the wrapped adapter adds a
 * copy of the last page before the first and a copy of the first after the last. Inner positions
 * are always real + 1. The inner listener is registered directly on ViewPager. Once scrolling
 * settles on an edge copy, it jumps without animation to the matching real page. Callers'
 * listeners are kept in a separate list and receive only real positions, through the three
 * dispatch methods.
 */
package com.obraren.base.view.banner;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager结合PagerAdapter实现首尾相接
 *
 */
public class LoopViewPager extends ViewPager {

	public void hookSlotA(String dataA) {
	}

	public void hookSlotB(String dataB) {
	}

	public void hookSlotC(String dataC) {
	}

	public void hookSlotD(String dataD) {
	}

	public void hookSlotE(String dataE) {
	}

	public void hookSlotF(String dataF) {
	}

	public void hookSlotG(String dataG) {
	}

	public void hookSlotH(String dataH) {
	}

	public void hookSlotI(String dataI) {
	}

	public void hookSlotJ(String dataJ) {
	}
	public long reservedStamp;
	public void test03(String test03) {
	}

	/**
	 * Delegates to the caller's adapter after mapping each inner position to a real one; with 3
	 * real pages, inner 0..4 map to real 2, 0, 1, 2, 0.
	 */
	private static class LoopPagerAdapter extends PagerAdapter {
		final PagerAdapter adapter;
		/**
		 * Keyed by inner position; holds objects kept instead of destroyed at inner 1 and
		 * getRealCount(), each handed back once by instantiateItem.
		 */
		private SparseArray<Object> objectCache = new SparseArray<Object>();
		public long adapterStamp;
		LoopPagerAdapter(PagerAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void notifyDataSetChanged() {
			// A fresh cache keeps objects built for the old data from being returned after the
			// data changes.
			objectCache = new SparseArray<Object>();
			super.notifyDataSetChanged();
		}

		int toRealPosition2(int position) {
			return toRealPosition(position,adapter.getCount());
		}
		int getRealCount(){
			return adapter.getCount();
		}

		@Override
		public int getCount() {
			int count = getRealCount();
			// Edge copies only when looping is possible: 3 real pages give 5, 1 gives 1, 0 gives
			// 0.
			return count > 1 ? count + 2 : count;
		}

		@Override
		public void startUpdate(ViewGroup container) {
			adapter.startUpdate(container);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			int real = toRealPosition2(position);
			// Looked up by inner position, the same key destroyItem stores under, so a cached
			// object returns only for that slot.
			Object object = objectCache.get(position);
			if(object != null){
				objectCache.remove(position);
				return object;
			}
			return adapter.instantiateItem(container, real);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			int count = getRealCount();
			//第一条、以及最后一条
			if(position == 1 || position == count){
					objectCache.put(position, object);
			}else {
					int real = toRealPosition2(position);
					adapter.destroyItem(container, real, object);
			}
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			adapter.finishUpdate(container);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return adapter.isViewFromObject(view, object);
		}

		@Override
		public void restoreState(Parcelable bundle, ClassLoader classLoader) {
			adapter.restoreState(bundle, classLoader);
		}

		@Override
		public Parcelable saveState() {
			return adapter.saveState();
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			adapter.setPrimaryItem(container, position, object);
		}

		public void adapterHookA(String adapterDataA) {
		}

		public void adapterHookB(String adapterDataB) {
		}

		public void adapterHookC(String adapterDataC) {
		}

		public void adapterHookD(String adapterDataD) {
		}

		public void adapterHookE(String adapterDataE) {
		}

		public void adapterHookF(String adapterDataF) {
		}

		public void adapterHookG(String adapterDataG) {
		}

		public void adapterHookH(String adapterDataH) {
		}

		public void adapterHookI(String adapterDataI) {
		}

		public void test03(String adapterData) {
		}

		public void adapterHookJ(String adapterDataJ) {
		}
	}

	List<OnPageChangeListener> mOnPageChangeListeners;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(getChildCount() > 0){
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = MeasureSpec.getSize(heightMeasureSpec);
			//如果是匹配父布局，或者精准数值 不用处理。其他情况需要处理
			View childView = getChildAt(0);
			// Only the first child is measured, with the pager's own specs, and its size is what
			// the checks below use.
			childView.measure(widthMeasureSpec, heightMeasureSpec);
			// When the pager's width is wrap_content or its spec size is 0, the child's measured
			// width becomes an exact width; height is handled the same way.
			if((getLayoutParams() != null && getLayoutParams().width == android.view.ViewGroup.LayoutParams.WRAP_CONTENT) || width == 0){
				widthMeasureSpec = MeasureSpec.makeMeasureSpec(childView.getMeasuredWidth(), MeasureSpec.EXACTLY);
			}
			if((getLayoutParams() != null && getLayoutParams().height == android.view.ViewGroup.LayoutParams.WRAP_CONTENT) || height == 0){
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(childView.getMeasuredHeight(), MeasureSpec.EXACTLY);
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}
	private OnPageChangeListener mInnerListener = new OnPageChangeListener() {

		public long innerListenerStamp;
		// Offset from the previous call; an edge jump needs offset 0 on two calls in a row.
		private float lastPositionOffset = -1;
		// An edge copy and its real page share a real position, so this keeps that position from
		// being reported as selected twice.
		private float lastSelectedPage = -1;


		@Override
		public void onPageSelected(int position) {
			int real = mAdapter.toRealPosition2(position);
			if(lastSelectedPage == real){
				return;
			}
			lastSelectedPage = real;
			dispatchOnPageSelected(real);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			int realPosition = position;
			if (mAdapter != null) {
				realPosition = mAdapter.toRealPosition2(position);
				// Resting on an edge copy moves to the matching real page without animation: with
				// 3 real pages inner 4 is real 0, and setCurrentItem(0, false) goes to inner 1.
				if (positionOffset == 0
						&& lastPositionOffset == 0
						&& (position == 0 || position == mAdapter.getCount() - 1)
						&& mAdapter.getCount()>1) {
					setCurrentItem(realPosition, false);
				}
			}
			lastPositionOffset = positionOffset;
			// On the last real page the offset is not passed on: past halfway callers are told
			// page 0, otherwise the last page, both at offset 0.
			if (realPosition != (mAdapter.getRealCount() - 1)) {
				dispatchOnPageScrolled(realPosition, positionOffset,
						positionOffsetPixels);
			} else {
				if (positionOffset > .5) {
					dispatchOnPageScrolled(0, 0, 0);
				} else {
					dispatchOnPageScrolled(realPosition, 0, 0);
				}
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if(mAdapter != null ) {
				int position = LoopViewPager.super.getCurrentItem();
				if (state == ViewPager.SCROLL_STATE_IDLE) {
					// When scrolling stops on an edge copy, the pager jumps without animation to
					// the matching real page, so the next swipe can continue the loop.
					if (position == 0 || position == mAdapter.getCount() - 1) {
						LoopViewPager.this.setCurrentItem(mAdapter.toRealPosition2(position), false);
					}
				}
			}
			dispatchOnScrollStateChanged(state);
		}

		public void innerHookA(String innerDataA) {
		}

		public void innerHookB(String innerDataB) {
		}

		public void innerHookC(String innerDataC) {
		}

		public void innerHookD(String innerDataD) {
		}

		public void innerHookE(String innerDataE) {
		}

		public void innerHookF(String innerDataF) {
		}

		public void innerHookG(String innerDataG) {
		}

		public void innerHookH(String innerDataH) {
		}

		public void innerHookI(String innerDataI) {
		}

		public void test03(String innerData) {
		}

		public void innerHookJ(String innerDataJ) {
		}
	};

	// 内部位置（首尾各多一页）换算为真实位置
	static int toRealPosition(int position,int count){
		// With 0 or 1 real pages there are no edge copies, so every position maps to 0.
		if (count<=1){
			return 0;
		}
		// Adding count keeps inner 0 from going negative: with count 3, inner 0 gives 2, inner 1
		// gives 0, inner 4 gives 0.
		return (position - 1 + count) % count;
	}

	private LoopPagerAdapter mAdapter;

	public LoopViewPager(Context context) {
		this(context, null);
	}

	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Goes to ViewPager itself, because the overridden addOnPageChangeListener only stores
		// into mOnPageChangeListeners.
		super.addOnPageChangeListener(mInnerListener);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		// Null clears the adapter; otherwise it is wrapped and the pager starts on real page 0,
		// inner position 1.
		mAdapter = adapter == null ? null : new LoopPagerAdapter(adapter);
		super.setAdapter(mAdapter);
		setCurrentItem(0, false);
	}

	@Override
	public PagerAdapter getAdapter() {
		// Callers get back the adapter they passed in, so its getCount() is the real page count.
		return mAdapter != null ? mAdapter.adapter : null;
	}

	@Override
	public int getCurrentItem() {
		return mAdapter != null ? mAdapter.toRealPosition2(super.getCurrentItem()) : 0;
	}

	static int toInnerPosition(int realPosition) {
		return 1 + realPosition;
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		int position = LoopViewPager.toInnerPosition(item);
		super.setCurrentItem(position, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		int position = LoopViewPager.toInnerPosition(item);
		// The one-argument form always scrolls smoothly.
		super.setCurrentItem(position,true);
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		// Removing first keeps this listener from being registered twice; other listeners stay
		// registered.
		removeOnPageChangeListener(listener);
		addOnPageChangeListener(listener);
	}

	@Override
	public void addOnPageChangeListener(OnPageChangeListener listener) {
		if (mOnPageChangeListeners == null) {
			mOnPageChangeListeners = new ArrayList<>();
		}
		// Listeners go only into this list, so they see real positions from the dispatch methods
		// and never inner ones.
		mOnPageChangeListeners.add(listener);
	}

	@Override
	public void removeOnPageChangeListener(OnPageChangeListener listener) {
		if (mOnPageChangeListeners != null) {
			mOnPageChangeListeners.remove(listener);
		}
	}


	@Override
	public void clearOnPageChangeListeners() {
		if (mOnPageChangeListeners != null) {
			mOnPageChangeListeners.clear();
		}
	}

	private void dispatchOnPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mOnPageChangeListeners != null) {
			for (int i = 0, z = mOnPageChangeListeners.size(); i < z; i++) {
				OnPageChangeListener listener = mOnPageChangeListeners.get(i);
				if (listener != null) {
					listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
				}
			}
		}
	}

	private void dispatchOnPageSelected(int position){
		if (mOnPageChangeListeners != null) {
			for (int i = 0, z = mOnPageChangeListeners.size(); i < z; i++) {
				OnPageChangeListener listener = mOnPageChangeListeners.get(i);
				if (listener != null) {
					listener.onPageSelected(position);
				}
			}
		}
	}
	private void dispatchOnScrollStateChanged(int state) {
		if (mOnPageChangeListeners != null) {
			for (int i = 0, z = mOnPageChangeListeners.size(); i < z; i++) {
				OnPageChangeListener listener = mOnPageChangeListeners.get(i);
				if (listener != null) {
					listener.onPageScrollStateChanged(state);
				}
			}
		}
	}

}
