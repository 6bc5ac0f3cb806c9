package com.x.lockscreen;

public interface ParamsBuilder
{
    ParamsBuilder setTitle(String title);

    ParamsBuilder setSubtitle(String subTitle);

    ParamsBuilder setUrl(String url);

    ParamsBuilder setDuration(long milliseconds);

    ParamsBuilder setEnabled(boolean enabled);

    ParamsBuilder reset();

    void build();
}
