/*
 * Holds one list of body measurement entities in a single content field, which is read and
 * replaced whole through its getter and setter.
 */
package com.solbevio.code.bodymeasure.bean;

import com.solbevio.mode.BodyMeasureEntity;

import java.util.List;

public class BodyMeasureRecordListBean {
    List<BodyMeasureEntity> content ;

    public List<BodyMeasureEntity> getContent() {
        return content;
    }

    public void setContent(List<BodyMeasureEntity> content) {
        this.content = content;
    }
}
