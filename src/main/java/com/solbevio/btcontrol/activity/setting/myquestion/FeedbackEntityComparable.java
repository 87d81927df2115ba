/*
 * Sorts feedback replies newest first, by getTs() in descending order, by returning 1 when the
 * first reply's timestamp is smaller and -1 when it is larger.
 */
package com.solbevio.btcontrol.activity.setting.myquestion;

import com.solbevio.code.bean.myquestion.FeedbackReplyEntity;

import java.util.Comparator;

public class FeedbackEntityComparable implements Comparator<FeedbackReplyEntity> {

    @Override
    public int compare(FeedbackReplyEntity feedbackReplyEntity, FeedbackReplyEntity t1) {
        // Timestamps 100 and 200 give -100, so 1 is returned and the reply with 200 sorts ahead.
        float timediff = feedbackReplyEntity.getTs() - t1.getTs();
        if(timediff < 0){
            return  1;
        } else if (timediff > 0){
            return -1;
        } else {
            return 0;
        }
    }
}
