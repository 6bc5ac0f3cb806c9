package com.x.lockscreen;

import android.content.Context;
import android.text.TextUtils;

import com.x.lockscreen.LockScreenConstants.PrefKeys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.Preferences;

final class LockScreenPrefs implements LockScreenStore {

    private final Preferences generalStore;

    private final Preferences earnStore;
    private final Preferences lockPriorityStore;

    private final SimpleDateFormat dateFormat;

    public LockScreenPrefs(){
        Context context = LockScreenUtils.getAppContext();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        generalStore = new Preferences(context, PrefKeys.GENERAL_PREFS_NAME);
        earnStore = new Preferences(context, PrefKeys.EARN_PREFS_NAME);
        lockPriorityStore = new Preferences(context, PrefKeys.PRIORITY_KEY_DUP);
    }

    @Override
    public void setAdCanShowLockScreen(boolean show) {
        generalStore.putBoolean(PrefKeys.KEY_CAN_SHOW_LOCK_SCREEN, show);
    }

    @Override
    public void setChargeScreenShown(boolean shown) {
        earnStore.putBoolean(PrefKeys.KEY_SHOWN_CHARGE_SCREEN, shown);
    }

    @Override
    public int getLockTimes() {
        String today = dateFormat.format(new Date());
        int value = 0;
        String time = generalStore.getString(PrefKeys.KEY_LOCK_TIMES);
        if (!TextUtils.isEmpty(time) && time.startsWith(today)) {
            String count = time.replace(today + "#", "");
            try {
                value = Integer.parseInt(count);
            } catch (NumberFormatException e) {

            }
        }
        return value;
    }

    @Override
    public String getLockPriority()
    {
        return lockPriorityStore.getString(PrefKeys.PRIORITY_KEY_DUP);
    }

    @Override
    public boolean canShowLockScreen() {
        return generalStore.getBoolean(PrefKeys.KEY_CAN_SHOW_LOCK_SCREEN, LockScreenConstants.DEFAULT_ENABLED);
    }

    @Override
    public boolean hasShownChargeScreen() {
        return earnStore.getBoolean(PrefKeys.KEY_SHOWN_CHARGE_SCREEN, true);
    }

    @Override
    public void setLockPriority(String value)
    {
        lockPriorityStore.putString(PrefKeys.PRIORITY_KEY_DUP, value);
    }

    @Override
    public void setLockTimes(int times) {
        String time = dateFormat.format(new Date());
        String value = String.format(Locale.CHINESE, "%s#%d", time, times);
        generalStore.putString(PrefKeys.KEY_LOCK_TIMES, value);
    }
}
