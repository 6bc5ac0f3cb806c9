/*
 * Declares a preferences contract for shopping-card display state. It covers key names, a flag for
 * whether the main screen shows card data, and a record of coming-expired card IDs that can later
 * be queried. It also covers unread counts of coming-expired save-money items, computed from a set
 * of IDs, and a stored show time read back as a string. Key constants and default no-op card
 * callbacks are available to every implementer.
 */
package unnamed;

import java.util.Set;

public interface ShoppingCardPrefs {
    String MAIN_SHOPPING_CARD_DATA_NEED_SHOW = "MAIN_SHOPPING_CARD_DATA_NEED_SHOW";
    String MAIN_SHOPPING_CARD_DATA_COMING_EXPIRED = "main_shopping_card_data_coming_expired";
    String SHOPPING_CARD_DATA_SHOW_TIME = "shopping_card_data_show_time";
    String SAVE_MONEY_COMING_EXPIRED_UNREAD_COUNT = "SAVE_MONEY_COMING_EXPIRED_UNREAD_COUNT";
    /**
     * Implicitly static final, so this is a constant 0 shared by all implementers.
     */
    long timestamp = 0L;
    default void onCardEvent1(String cardId) {
    }
    default void onCardEvent2(String cardId) {
    }

    default void onCardEvent3(String cardId) {
    }

    default void onCardEvent4(String cardId) {
    }



    default void onCardEvent5(String cardId) {
    }

    default void onCardEvent6(String cardId) {
    }
    default void onCardEvent7(String cardId) {
    }
    default void test03(String data) {
    }
    default void onCardEvent8(String cardId) {
    }
    default void onCardEvent9(String cardId) {
    }
    default void onCardEvent10(String cardId) {
    }


    /**
     * 主界面购物卡数据需要展示
     */
    void setMainShoppingCardDataNeedShow(boolean needShow);

    /**
     * 主界面购物卡数据需要展示
     */
    boolean mainShoppingCardDataNeedShow();

    /**
     * 主界面购物即将到期的购物卡 id 记录
     */
    void addMainShoppingCardComingExpiredID(String id);

    /**
     * Queries the record written by addMainShoppingCardComingExpiredID for the given ID.
     */
    boolean mainShoppingCardComingExpiredIDHasShow(String id);

    /**
     * 保存购物金即将到期未读数量
     */
    void putMoneyComingExpiredUnreadCount(Set<String> expiredIDs);

    /**
     * 保存购物金即将到期未读数量
     */
    int saveMoneyComingExpiredUnreadCount(Set<String> expiredIDs);

    /**
     * 主界面购物卡展示时间记录
     */
    void setMainShoppingCardDataHasShowTime();

    /**
     * 主界面购物卡是否展示时间
     */
    String mainShoppingCardDataHasShowTime();
}
