package com.obraren.business.router.account.other;

/**
 * Progress of a third-party login: its start (with the platform) and its failure.
 */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onStart(LOGIN_STYLE style);

    void onError();
}
