/*
 * One choice of a questionnaire page: whether it is selected, the text shown (name), the value
 * sent in the questionnaire (value), and whether the user added it (canDel: added items can be
 * swiped away and go to the "custom" list, the others to the "preset" list).
 */
package com.solbevio.btcontrol.solution.bean;

public class QuestionnaireAdapterBean {

    private boolean selected;
    private String name;
    private String value;
    private boolean canDel;

    public QuestionnaireAdapterBean(boolean selected, String name, String value, boolean canDel) {
        this.selected = selected;
        this.name = name;
        this.value = value;
        this.canDel = canDel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isCanDel() {
        return canDel;
    }
}
