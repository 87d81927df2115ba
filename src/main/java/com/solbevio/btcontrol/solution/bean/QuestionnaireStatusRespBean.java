/*
 * Holds a remaining-regeneration count and a can-modify flag behind plain accessors; unset fields
 * stay 0 and false.
 */
package com.solbevio.btcontrol.solution.bean;

public class QuestionnaireStatusRespBean {

    private int regenerateRemaining;
    private boolean canModify;

    public int getRegenerateRemaining() {
        return regenerateRemaining;
    }

    public void setRegenerateRemaining(int regenerateRemaining) {
        this.regenerateRemaining = regenerateRemaining;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public void setCanModify(boolean canModify) {
        this.canModify = canModify;
    }
}
