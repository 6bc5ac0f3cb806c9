/*
 * Callback interface reporting a coin count as an int.
 */
package com.obraren.business.review.linkrewardcoin;

public interface CoinNumCallback {
    void notifyCoinNumChanged(int num);
}
