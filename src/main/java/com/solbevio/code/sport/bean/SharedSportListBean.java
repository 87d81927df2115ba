/*
 * One page of the shared sport library as the server returns it.
 */
package com.solbevio.code.sport.bean;

import java.util.List;

public class SharedSportListBean {

    private List<SharedSportEntity> content;

    public List<SharedSportEntity> getContent() {
        return content;
    }

    public void setContent(List<SharedSportEntity> content) {
        this.content = content;
    }
}
