/*
 * One page of the user's own sports as the server returns it.
 */
package com.solbevio.code.sport.bean;

import java.util.List;

public class CustomSportListBean {

    private List<CustomSportEntity> content;

    public List<CustomSportEntity> getContent() {
        return content;
    }

    public void setContent(List<CustomSportEntity> content) {
        this.content = content;
    }
}
