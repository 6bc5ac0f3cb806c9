/*
 * Holds three Live holders that observers read for the "mine" screen data. Each req method asks
 * the idiom activity service, fetched through ServiceRouter, for one piece of data. On success,
 * fastjson parses the response's "data" field into a bean, and the bean is posted to the matching
 * holder. Error callbacks are empty, so on failure nothing is posted and observers keep their
 * previous value.
 */
package com.obraren.main.mine.earnresource.viewmodel;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.quavafen.base.live.Live;
import com.obraren.business.router.ServiceRouter;

import unnamed.LinkMineBean;
import unnamed.SignInfo;
import unnamed.WithdrawInfo;

public class MineViewModel extends ViewModel {
    public Live<LinkMineBean> linkMineBeanLive = new Live<>();
    public Live<SignInfo> myInfoBeanLive = new Live<>();
    public Live<WithdrawInfo> counterBeanLive = new Live<>();

    public void reqMineCoinWifi() {
        ServiceRouter.getInstance().getIdiomActivityService().reqMineCoinWifi(response -> {
            // Only the "data" field is parsed, not the whole response.
            LinkMineBean linkBean = JSON.parseObject(response.optString("data"), LinkMineBean.class);
            linkMineBeanLive.postValue(linkBean);
        }, error -> {
        });
    }

    public void reqUserWithdrawCounter() {
        ServiceRouter.getInstance().getIdiomActivityService().reqUserWithdrawCounter(response -> {
            // The result is a WithdrawInfo and goes to counterBeanLive, whatever the local
            // variable is called.
            WithdrawInfo signInfo = JSON.parseObject(response.optString("data"), WithdrawInfo.class);
            counterBeanLive.postValue(signInfo);
        }, error -> {
        });

    }

    public void reqMyInfo() {
        ServiceRouter.getInstance().getIdiomActivityService().reqMyInfo(response -> {
            SignInfo signInfo = JSON.parseObject(response.optString("data"), SignInfo.class);
            myInfoBeanLive.postValue(signInfo);
        }, error -> {
        });
    }

}
