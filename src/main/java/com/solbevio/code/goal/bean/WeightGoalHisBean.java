package com.solbevio.code.goal.bean;

import java.util.List;

/**
 * One page of a role's weight goal history as the server returns it; content holds the goals in
 * the server's order (callers take the first one as the latest) and may be null.
 */
public class WeightGoalHisBean {

    private List<WeightGoalAddRespBean> content;

    public List<WeightGoalAddRespBean> getContent() {
        return content;
    }
}
