/*
 * Backs role selection. It lists roles and the current AI chat role through AiManager, keeps a
 * role chosen here, and checks VIP validity for DataEngine's current role.
 */
package com.solbevio.btcontrol.ai.activity;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.solbevio.code.ai.AiManager;
import com.solbevio.code.ai.model.AiRole;
import com.solbevio.code.engine.DataEngine;

import java.util.List;

public class AiChatRoleSetViewModel extends AndroidViewModel {
    private AiRole mCurRole;
    public AiChatRoleSetViewModel(Application application) {
        super(application);
    }

    public List<AiRole> getAiChatRoles(Context context) {
        return AiManager.getInstance(getApplication()).getAiChatRoles(context);
    }

    public void setCurRole(AiRole role) {
        // A null role is ignored, so the last chosen role is kept.
        if (role != null) {
            mCurRole = role;
        }
    }

    public boolean isVip() {
        return DataEngine.getInstance(getApplication()).isVipValid(DataEngine.getInstance(getApplication()).getCurRole());
    }

    public AiRole getCurAiChatRole(Context context) {
        return AiManager.getInstance(getApplication()).getCurAiChatRole(context);
    }
}
