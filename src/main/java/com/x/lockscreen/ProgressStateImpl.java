package com.x.lockscreen;

final class ProgressStateImpl implements LockScreenSettings {

    private int level;
    private float scale;
    private String text;
    private int count;
    private boolean flag;


    public ProgressStateImpl() {
        flag = false;
        scale = 0;
        count = 0;
    }

    @Override
    public void setLevel(int i) {
        this.count = i;
    }

    @Override
    public void setEnabled(boolean enable) {
        this.flag = enable;
    }

    @Override
    public void setScale(float scale){
        this.scale = scale;
        if (scale < 0.8f) {
            this.level = 0;
        } else if (scale < 1f) {
            this.level = 1;
        } else {
            this.level = 2;
        }
    }

    @Override
    public void setTheme(String text) {
        this.text = text;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public boolean isEnabled() {
        return flag;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public String getTheme() {
        return text;
    }

    @Override
    public int getLimit() {
        return count;
    }
}
