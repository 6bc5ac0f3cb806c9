/*
 * View side of a paged list screen. It exposes separate refresh calls (setNewData, finishRefresh,
 * showErrorOnRefresh) and load-more calls (addData, finishLoadMore, showErrorOnLoadMore,
 * showNoDataLoadMore), plus getData for the current items.
 */
package unnamed;

import java.util.List;

public interface ListDataView<Data> {
    long viewTime = 0L;

    void showErrorOnRefresh(String errorInfo);

    void addData(List<Data> list);

    void setNewData(List<Data> list);

    void finishRefresh();

    void finishLoadMore();

    void showErrorOnLoadMore(String errorInfo);

    void showNoDataLoadMore();

    List<Data> getData();

    /**
     * These defaults have empty bodies, so implementers need not override them.
     */
    default void test03(String event) {
    }

    default void onEventReceived(String event) {
    }

    default void onEventLogged(String event) {
    }

    default void onEventQueued(String event) {
    }

    default void onEventHandled(String event) {
    }

    default void onEventIgnored(String event) {
    }

    default void onEventDropped(String event) {
    }

    default void onEventSkipped(String event) {
    }

    default void onEventCached(String event) {
    }

    default void onEventCleared(String event) {
    }

    default void onEventUpdated(String event) {
    }
}
