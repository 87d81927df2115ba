/*
 * Pairs a display title with an arbitrary payload object; both can be changed, and itemObject is
 * protected so subclasses can reach it directly.
 */
package com.solbevio.view.dialog;

public class ListSelectItem {
    private String title;
    protected Object itemObject;

    public ListSelectItem(String title, Object itemObject) {
        this.title = title;
        this.itemObject = itemObject;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getItemObject() {
        return itemObject;
    }

    public void setItemObject(Object itemObject) {
        this.itemObject = itemObject;
    }
}
