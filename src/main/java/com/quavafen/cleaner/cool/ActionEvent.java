/*
 * Carries one integer action code as an event; CPUCoolerActivity posts ActionEvent(1) on EventBus
 * after cooling down.
 */
package com.quavafen.cleaner.cool;

public class ActionEvent {
    private int actionType;

    public int getActionType() {
        return actionType;
    }
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public ActionEvent(int actionType) {
        this.actionType = actionType;
    }
}
