/*
 * Gives typed access to the five required children of the ai_chat_role_select_layout view tree.
 * The dialog and setup-activity bindings also use it to wrap that layout where it is included.
 * inflate builds the tree and passes it to bind, which looks up each child in a fixed order and
 * either returns a fully populated instance or throws on the first missing one.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.FlowLayout;

public final class AiChatRoleSelectLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MTextView descTv;

    @NonNull
    public final LinearLayout funcList;

    @NonNull
    public final MTextView nameTv;

    @NonNull
    public final ViewPager rolesPager;

    @NonNull
    public final FlowLayout tagsFlow;

    private AiChatRoleSelectLayoutBinding(@NonNull LinearLayout rootView, @NonNull MTextView descTv,
            @NonNull LinearLayout funcList, @NonNull MTextView nameTv, @NonNull ViewPager rolesPager,
            @NonNull FlowLayout tagsFlow) {
        this.rootView = rootView;
        this.descTv = descTv;
        this.funcList = funcList;
        this.nameTv = nameTv;
        this.rolesPager = rolesPager;
        this.tagsFlow = tagsFlow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiChatRoleSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiChatRoleSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root receives the parent's layout params; attaching is done
        // separately below, and only when asked.
        View root = inflater.inflate(R.layout.ai_chat_role_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiChatRoleSelectLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block lets each failed lookup jump straight past the constructor call. The
        // String declared after the block shares the label's name, which Java allows because
        // labels and variables live in separate namespaces.
        missingId: {
            id = R.id.desc_tv;
            MTextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.func_list;
            LinearLayout funcList = ViewBindings.findChildViewById(rootView, id);
            if (funcList == null) {
                break missingId;
            }

            id = R.id.name_tv;
            MTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.roles_pager;
            ViewPager rolesPager = ViewBindings.findChildViewById(rootView, id);
            if (rolesPager == null) {
                break missingId;
            }

            id = R.id.tags_flow;
            FlowLayout tagsFlow = ViewBindings.findChildViewById(rootView, id);
            if (tagsFlow == null) {
                break missingId;
            }

            // This line is reached only when all five lookups succeeded; the cast requires the
            // layout's root to be a LinearLayout.
            return new AiChatRoleSelectLayoutBinding((LinearLayout) rootView, descTv, funcList, nameTv, rolesPager,
                    tagsFlow);
        }
        // id still holds the value assigned just before the failing lookup. For example, a missing
        // tags_flow is reported by that name, not by desc_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
