/*
 * Groups listeners by integer message type in a SparseArray of lists of weak references and hands
 * values to them through the subclass's dispatchCallBack. addCallBack registers, removeCallBack
 * unregisters from one type and cleanCallBack from every type. notifyCallBack merges the type's
 * list with the all-types list and dispatches to each callback still reachable. Every public
 * method is synchronized on the instance. The map is created on first add and set to null by
 * destory, after which the next add creates it again.
 */
package unnamed;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class CallBackManager<C, V> {
    /**
     * Key for listeners that receive every message type; the literal -2147483648 in the methods is
     * this same value.
     */
    public static final int MESSAGETYPE_ALL = Integer.MIN_VALUE;
    protected SparseArray<ArrayList<WeakReference<C>>> callBacks;

    public CallBackManager() {
    }

    public synchronized void addCallBack(C callBack) {
        // A callback added without a type is stored under MESSAGETYPE_ALL, so notifyCallBack for
        // any type reaches it.
        this.addCallBack(-2147483648, callBack);
    }

    public synchronized void addCallBack(int messageType, C callBack) {
        if(callBack != null) {
            if(this.callBacks == null) {
                this.callBacks = new SparseArray();
            }

            ArrayList<WeakReference<C>> callBackList = (ArrayList)this.callBacks.get(messageType);
            if(callBackList == null) {
                callBackList = new ArrayList();
                this.callBacks.put(messageType, callBackList);
            }

            // Duplicates are not checked: adding one callback twice stores two distinct
            // WeakReference entries, and both are dispatched on each notify.
            callBackList.add(new WeakReference(callBack));
        }
    }

    public synchronized void removeCallBack(int messageType, C callBack) {
        if(callBack != null) {
            if(this.callBacks != null) {
                ArrayList<WeakReference<C>> callBackList = (ArrayList)this.callBacks.get(messageType);
                if(callBackList == null) {
                    return;
                }

                // Walking backwards keeps removal from skipping the next entry. Each entry whose
                // referent is this callback is removed. Entries whose referent was collected stay
                // in the list.
                for(int i = callBackList.size() - 1; i >= 0; --i) {
                    WeakReference<C> cbRef = (WeakReference)callBackList.get(i);
                    if(cbRef != null) {
                        C cb = cbRef.get();
                        if(callBack == cb) {
                            callBackList.remove(cbRef);
                        }
                    }
                }

            }
        }
    }

    public synchronized void cleanCallBack(C callBack) {
        if(callBack != null) {
            if(this.callBacks != null) {
                // Size is read once; the loop only removes list entries, never lists from the
                // array, so the index range stays valid.
                int size = this.callBacks.size();

                for(int j = 0; j < size; ++j) {
                    ArrayList<WeakReference<C>> callBackList = (ArrayList)this.callBacks.valueAt(j);
                    if(callBackList == null) {
                        return;
                    }

                    for(int i = callBackList.size() - 1; i >= 0; --i) {
                        WeakReference<C> cbRef = (WeakReference)callBackList.get(i);
                        if(cbRef != null) {
                            C cb = cbRef.get();
                            if(callBack == cb) {
                                callBackList.remove(cbRef);
                            }
                        }
                    }
                }

            }
        }
    }

    public synchronized void notifyCallBack(int messageType, V v) {
        if(v != null) {
            if(this.callBacks != null) {
                // Iterating a copy means a dispatchCallBack that adds or removes callbacks on this
                // manager on the same thread (the monitor is reentrant) does not disturb the loop.
                // The type's listeners come first, then the all-types listeners.
                Set<WeakReference<C>> set = new LinkedHashSet();
                ArrayList<WeakReference<C>> callBackList = (ArrayList)this.callBacks.get(messageType);
                if(callBackList != null) {
                    set.addAll(callBackList);
                }

                // Listeners registered for all message types are notified as well
                if(messageType != -2147483648) {
                    // When messageType is already MESSAGETYPE_ALL this is skipped, so that list is
                    // not gathered twice.
                    ArrayList<WeakReference<C>> callBackList1 = (ArrayList)this.callBacks.get(-2147483648);
                    if(callBackList1 != null) {
                        set.addAll(callBackList1);
                    }
                }

                Iterator<WeakReference<C>> iterator = set.iterator();

                while(iterator.hasNext()) {
                    WeakReference<C> cbRef = iterator.next();
                    if(cbRef != null) {
                        C cb = cbRef.get();
                        // Collected callbacks are skipped but their references are not pruned
                        // here.
                        if(cb != null) {
                            this.dispatchCallBack(cb, v);
                        }
                    }
                }
            }
        }
    }

    public synchronized void destory() {
        if(this.callBacks != null) {
            this.callBacks.clear();
            this.callBacks = null;
        }
    }

    /**
     * Called while the instance lock is held, so implementations that block also block every other
     * add, remove and notify.
     */
    protected abstract void dispatchCallBack(C callBack, V value);

}
