/*
 * Maps the ai_conversation_input_view_layout tree, which has a FrameLayout root, onto eleven typed
 * fields. These cover a text editor, voice and expand controls with their containers, two
 * RecyclerViews, a tips text, an open-vip button and an included cutdown layout. inflate creates
 * the tree and hands it to bind, which looks up every child in a fixed order and binds the
 * included layout through AiCustomPlanCutdownLayoutBinding. The instance is constructed only after
 * all lookups succeed; any missing view stops the sequence with a NullPointerException carrying
 * its resource name, so callers never see a partly filled binding.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MEditText;
import com.solbevio.code.view.MTextView;

public final class AiConversationInputViewLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is a nested binding rather than a view; its own fields give access to the children of
     * the included cutdown layout.
     */
    @NonNull
    public final AiCustomPlanCutdownLayoutBinding aiCustomPlanCutdownLayout;

    @NonNull
    public final MEditText edit;

    @NonNull
    public final FrameLayout expandCv;

    @NonNull
    public final ImageView expandIv;

    /**
     * expandRv and featureRv are both RecyclerViews; this binding sets only the references, not
     * their adapters or layout managers.
     */
    @NonNull
    public final RecyclerView expandRv;

    @NonNull
    public final RecyclerView featureRv;

    @NonNull
    public final LinearLayout inputView;

    @NonNull
    public final MTextView openVipBtn;

    @NonNull
    public final MTextView tipsTv;

    @NonNull
    public final FrameLayout voiceCv;

    /**
     * voiceIv and expandIv sit alongside their container views voiceCv and expandCv, and bind
     * requires each of the four separately.
     */
    @NonNull
    public final ImageView voiceIv;

    private AiConversationInputViewLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull AiCustomPlanCutdownLayoutBinding aiCustomPlanCutdownLayout, @NonNull MEditText edit,
            @NonNull FrameLayout expandCv, @NonNull ImageView expandIv, @NonNull RecyclerView expandRv,
            @NonNull RecyclerView featureRv, @NonNull LinearLayout inputView, @NonNull MTextView openVipBtn,
            @NonNull MTextView tipsTv, @NonNull FrameLayout voiceCv, @NonNull ImageView voiceIv) {
        this.rootView = rootView;
        this.aiCustomPlanCutdownLayout = aiCustomPlanCutdownLayout;
        this.edit = edit;
        this.expandCv = expandCv;
        this.expandIv = expandIv;
        this.expandRv = expandRv;
        this.featureRv = featureRv;
        this.inputView = inputView;
        this.openVipBtn = openVipBtn;
        this.tipsTv = tipsTv;
        this.voiceCv = voiceCv;
        this.voiceIv = voiceIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout passed to the constructor, typed more narrowly than
        // ViewBinding's View.
        return rootView;
    }

    @NonNull
    public static AiConversationInputViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiConversationInputViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. The root is added to parent afterwards only when
        // attachToParent is true, and a null parent at that point throws NullPointerException.
        View root = inflater.inflate(R.layout.ai_conversation_input_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiConversationInputViewLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ai_custom_plan_cutdown_layout;
            View aiCustomPlanCutdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (aiCustomPlanCutdownLayout == null) {
                break missingId;
            }
            // This runs before any other lookup, so a missing view inside the cutdown layout
            // throws from its bind before the remaining views of this layout are checked.
            AiCustomPlanCutdownLayoutBinding aiCustomPlanCutdownLayoutBinding = AiCustomPlanCutdownLayoutBinding.bind(aiCustomPlanCutdownLayout);

            id = R.id.edit;
            MEditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.expand_cv;
            FrameLayout expandCv = ViewBindings.findChildViewById(rootView, id);
            if (expandCv == null) {
                break missingId;
            }

            id = R.id.expand_iv;
            ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
            if (expandIv == null) {
                break missingId;
            }

            id = R.id.expand_rv;
            RecyclerView expandRv = ViewBindings.findChildViewById(rootView, id);
            if (expandRv == null) {
                break missingId;
            }

            id = R.id.feature_rv;
            RecyclerView featureRv = ViewBindings.findChildViewById(rootView, id);
            if (featureRv == null) {
                break missingId;
            }

            id = R.id.input_view;
            LinearLayout inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            // open_vip_btn also appears in the dialog and setup-activity bindings. Each lookup is
            // confined to this rootView, so the same id in another tree does not interfere.
            id = R.id.open_vip_btn;
            MTextView openVipBtn = ViewBindings.findChildViewById(rootView, id);
            if (openVipBtn == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            MTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }

            id = R.id.voice_cv;
            FrameLayout voiceCv = ViewBindings.findChildViewById(rootView, id);
            if (voiceCv == null) {
                break missingId;
            }

            id = R.id.voice_iv;
            ImageView voiceIv = ViewBindings.findChildViewById(rootView, id);
            if (voiceIv == null) {
                break missingId;
            }

            // All eleven lookups have returned non-null by this point; the cast requires the
            // layout's root to be a FrameLayout.
            return new AiConversationInputViewLayoutBinding((FrameLayout) rootView, aiCustomPlanCutdownLayoutBinding,
                    edit, expandCv, expandIv, expandRv, featureRv, inputView, openVipBtn, tipsTv, voiceCv, voiceIv);
        }
        // id still holds the value from the lookup that failed, for example voice_iv when only the
        // last view is missing. getResourceName converts that int into a name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
