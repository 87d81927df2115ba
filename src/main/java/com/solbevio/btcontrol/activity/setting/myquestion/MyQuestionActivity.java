/*
 * Lists the signed-in account's feedback entries and opens a detail screen for the one tapped.
 * onResume reloads the entries from FeedbackDB every time the screen comes to the front, and
 * setAdapter either shows an empty placeholder or passes the list to the adapter. The click
 * handler first clears the entry's new-reply flag and saves the list, then sends content,
 * timestamp, pictures, id and replies to MyQuestionDetaliActivity as intent extras. The entities
 * field is shared by the click handler and clearReply and is replaced on each resume. Tapping the
 * right-hand title text opens FeedBackActivity.
 */
package com.solbevio.btcontrol.activity.setting.myquestion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.activity.setting.FeedBackActivity;
import com.solbevio.btcontrol.feedback.MyQuestionDetaliActivity;
import com.solbevio.code.bean.myquestion.FeedbackEntity;
import com.solbevio.code.db.FeedbackDB;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.view.helper.ViewHelper;

import java.util.ArrayList;

public class MyQuestionActivity extends CommonWhiteActivity {
    private static final String TAG = "MyQuestionActivity";
    /**
     * These keys name the intent extras that the item click handler puts.
     */
    public static final String MY_QUESTION_TS = "MY_QUESTION_TS";
    public static final String MY_QUESTION_CONTENT = "MY_QUESTION_CONTENT";
    public static final String MY_QUESTION_PICS = "MY_QUESTION_PICS";
    public static final String MY_QUESTION_ID = "MY_QUESTION_ID";
    public static final String MY_QUESTION_DATA = "MY_QUESTION_DATA";
    private LinearLayout viewLL;
    private ListView questionListView;
    private MyQuestionAdapter questionAdapter;
    private View emptyView;
    /**
     * Stays null until the first onResume. After that it holds the same order as the adapter's
     * copy, so a list position indexes it directly.
     */
    ArrayList<FeedbackEntity> entities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        setContentSubView(R.layout.activity_my_question, getString(R.string.my_problems));
        questionListView = (ListView) findViewById(R.id.my_question_list);
        viewLL = (LinearLayout) findViewById(R.id.my_question_ll);
        questionAdapter = new MyQuestionAdapter(this);
        questionListView.setAdapter(questionAdapter);
        questionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // A tap before the list has loaded, or on an empty list, does nothing. clearReply
                // relies on this guard because it walks entities without a null check.
                if (null != entities && entities.size() > 0) {
                    FeedbackEntity feedbackEntity = entities.get(index);


                    // This runs before the intent is built, so the cleared flag is already saved
                    // and the row redrawn when the user comes back.
                    clearReply(feedbackEntity);

                    Intent intent = new Intent(MyQuestionActivity.this, MyQuestionDetaliActivity.class);
                    intent.putExtra(MY_QUESTION_CONTENT, feedbackEntity.getContent());
                    intent.putExtra(MY_QUESTION_TS, feedbackEntity.getTs());
                    intent.putExtra(MY_QUESTION_PICS, feedbackEntity.getPics());
                    intent.putExtra(MY_QUESTION_ID, feedbackEntity.getId());
                    // getReplies() must return an ArrayList whose elements are Parcelable, because
                    // putParcelableArrayListExtra takes only that.
                    intent.putParcelableArrayListExtra(MY_QUESTION_DATA, (ArrayList<? extends Parcelable>) feedbackEntity.getReplies());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here, and not only in onCreate, keeps the list in step with the database
        // whenever the screen returns. The query is limited to the account id stored in PrefsUtil.
        entities = FeedbackDB.getInstance(this).findAll(PrefsUtil.getInstance(this).getAccountInfo().getId());
        setAdapter(entities);
        checkFeedback();
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        startActivity(new Intent(MyQuestionActivity.this, FeedBackActivity.class));
    }

    private void checkFeedback() {

    }


    //清楚new标识
    public void clearReply(FeedbackEntity entity) {


        // Entries are matched by id, and the loop stops at the first match. Setting reply to 0
        // hides the adapter's new tag, which only appears when getReply() is 1.
        for (int i = 0; i < entities.size(); i++) {
            if (entity.getId() == entities.get(i).getId()) {
                entities.get(i).setReply(0);
                break;
            }
        }
        // The whole list is written back, not only the changed entry.
        FeedbackDB.getInstance(this).create(entities);
        // The adapter keeps its own list but holds the same entity objects, so this refresh is
        // enough to show the cleared flag.
        questionAdapter.notifyDataSetChanged();

    }


    @Override
    protected void onPause() {
        super.onPause();


    }

    private void setAdapter(ArrayList<FeedbackEntity> entityArrayList) {
        // On a null or empty list the placeholder is added only once, and a non-null emptyView
        // marks that it is in viewLL. The adapter keeps whatever data it had before.
        if (entityArrayList == null || entityArrayList.size() == 0) {
            if (emptyView == null) {
                emptyView = ViewHelper.getEmptyView(this, getString(R.string.feedback_no_problems));
                viewLL.addView(emptyView);
            }
        } else {
            // With entries present, the placeholder is removed first and emptyView is reset so it
            // can be added again later.
            if (emptyView != null) {
                viewLL.removeView(emptyView);
                emptyView = null;
            }
            questionAdapter.setData(entityArrayList);

        }
    }
}
