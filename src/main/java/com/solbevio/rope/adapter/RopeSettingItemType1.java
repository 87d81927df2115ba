/*
 * Binds one settings row to the current role's rope settings held by RopeDataEngine: a switch for
 * music or voice broadcast, or an arrow and row tap for speed. Each handler writes the new value
 * for the role returned by DataEngine and, for music and voice, asks the adapter to rebind the row
 * at the position captured during bind, which re-reads stored values and refreshes switch and
 * summary. Choices are offered through CommonListSelectDialog, given the item's context cast to
 * Activity, so the row must sit in an Activity context, plus a preselected index computed from the
 * stored value.
 */
package com.solbevio.rope.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.RoleInfo;
import com.solbevio.rope.R;
import com.solbevio.rope.databinding.RopeSetItemType1Binding;
import com.solbevio.rope.dataengine.RopeDataEngine;
import com.solbevio.rope.model.RopeSettingOption;
import com.solbevio.rope.utils.RopeThemeColorUtils;
import com.solbevio.view.dialog.CommonListSelectDialog;
import com.solbevio.view.dialog.ListSelectItem;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

class RopeSettingItemType1 extends RopeSettingItemVH {
    public RopeSetItemType1Binding binding;

    public RopeSettingItemType1(RopeSetItemType1Binding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bindData(RopeSettingOption option, int position ,RopeSettingAdapter adapter) {
        Context context = binding.getRoot().getContext();
        binding.itemName.setText(option.getName());
        // A zero or negative resource id leaves the icon as it was.
        if (option.getResId() > 0)
            binding.itemIcon.setImageResource(option.getResId());

        // the default blue skin uses the rope's own switch drawables, other skins use the skin's
        boolean isBlueTheme = (SkinManager.getInstance().getColor("main_color_blue") & 0xFFFFFF) == 0x649cfd;
        // Track and thumb drawables are reset on every bind so a recycled row follows the current
        // skin.
        binding.switchBt.setTrackDrawable(isBlueTheme ?
                context.getDrawable(R.drawable.rope_switch_track) : SkinManager.getInstance().getDrawable("drink_switch_track"));
        binding.switchBt.setThumbDrawable(isBlueTheme ?
                context.getDrawable(R.drawable.rope_switch_thumb) : SkinManager.getInstance().getDrawable("drink_switch_thumb"));


        switch (option.getType()) {
            case MusicSetting:
                bindMusicSettingState(binding, position, adapter);
                binding.switchBt.setVisibility(View.VISIBLE);
                binding.titleMoreIv.setVisibility(View.GONE);

                // The isPressed check limits writes to user touches; setChecked during a later
                // bind calls this listener too, and without the check that call would write back
                // the stored value and rebind the row again.
                binding.switchBt.setOnCheckedChangeListener((compoundButton, checked) -> {
                    if (compoundButton.isPressed()){
                        RopeDataEngine.getInstance(context).setMusicOn(
                                DataEngine.getInstance(context).getCurRole(),
                                checked
                        );
                        // Without this rebind the track summary would keep its old visibility
                        // after the switch changes.
                        adapter.notifyItemChanged(position);
                    }
                });

                break;
            case VoiceSetting:
                bindVoiceSettingState(binding, position, adapter);
                binding.switchBt.setVisibility(View.VISIBLE);
                binding.titleMoreIv.setVisibility(View.GONE);
                binding.switchBt.setOnCheckedChangeListener((compoundButton, checked) -> {
                    if (compoundButton.isPressed()){
                        RopeDataEngine.getInstance(context).setVoiceBroadcastOn(
                                DataEngine.getInstance(context).getCurRole(),
                                checked
                        );
                        // Rebinds so the switch and interval text reflect the stored voice
                        // setting.
                        adapter.notifyItemChanged(position);
                    }
                });

                break;
            case SpeedSetting:
                binding.switchBt.setVisibility(View.GONE);
                binding.titleMoreIv.setVisibility(View.VISIBLE);
                // The whole row is the tap target here; four fixed speed multipliers are offered,
                // 1, 1.25, 1.5 and 2.
                binding.getRoot().setOnClickListener(view -> {
                    List<ListSelectItem> speedSelectItems = new ArrayList<>();
                    speedSelectItems.add(
                            new ListSelectItem(context.getString(R.string.rope_speed_select_0),1f)
                    );
                    speedSelectItems.add(
                            new ListSelectItem(context.getString(R.string.rope_speed_select_1),1.25f)
                    );
                    speedSelectItems.add(
                            new ListSelectItem(context.getString(R.string.rope_speed_select_2),1.5f)
                    );
                    speedSelectItems.add(
                            new ListSelectItem(context.getString(R.string.rope_speed_select_3),2f)
                    );

                    // The stored speed is matched to an item by exact float equality; a value such
                    // as 1.3 matches nothing and index stays 0, preselecting the first item.
                    float speed=RopeDataEngine.getInstance(context).getRopeSpeed(DataEngine.getInstance(context).getCurRole());

                    int index=0;

                    for (int i = 0; i < speedSelectItems.size(); i++) {
                        Object itemSpeed=speedSelectItems.get(i).getItemObject();
                        if (itemSpeed instanceof Float && ((Float)itemSpeed)==speed){
                            index=i;
                            break;
                        }
                    }
                    // The index computed above marks the current speed in the dialog; the final
                    // lambda receives a list item and stores its value.
                    CommonListSelectDialog speedSelectDialog=new CommonListSelectDialog(
                            (Activity) context,
                            context.getString(R.string.rope_speed_select),
                            speedSelectItems,
                            index,
                            RopeThemeColorUtils.getRopeThemeColor(SkinManager.getInstance()
                                    .getColor("main_color_blue")),
                            item -> {
                                // Only Float items are accepted; the row is not rebound since it
                                // shows no speed value.
                                if (item.getItemObject() instanceof Float){
                                    Float setValue = (Float) item.getItemObject();
                                    RopeDataEngine.getInstance(context).setRopeSpeed(
                                            DataEngine.getInstance(context).getCurRole(),
                                            setValue
                                    );
                                }
                            }
                            );

                });
                break;

        }
    }

    /**
     * Fills the row with the voice broadcast switch and interval text, and attaches a click
     * handler to the summary area that offers intervals from 50 to 300 in steps of 50.
     */
    private void bindVoiceSettingState(RopeSetItemType1Binding binding, int position , RopeSettingAdapter adapter) {
        Context context = binding.getRoot().getContext();
        RopeDataEngine engine = RopeDataEngine.getInstance(context);
        RoleInfo curRole = DataEngine.getInstance(context).getCurRole();
        boolean voiceOn = engine.isVoiceBroadcastOn(curRole);
        int voiceCount=engine.getVoiceBroadcastInterval(curRole);
        binding.switchBt.setChecked(voiceOn);
        binding.summaryTv.setText(R.string.rope_voice_broadcast_frequency);
        binding.summary2Tv.setText(context.getString(R.string.rope_count_and,voiceCount));
        binding.summaryView.setVisibility(View.GONE);
        binding.summaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ListSelectItem> list = new ArrayList<>();

                list.add(new ListSelectItem(String.valueOf(50),50));
                list.add(new ListSelectItem(String.valueOf(100),100));
                list.add(new ListSelectItem(String.valueOf(150),150));
                list.add(new ListSelectItem(String.valueOf(200),200));
                list.add(new ListSelectItem(String.valueOf(250),250));
                list.add(new ListSelectItem(String.valueOf(300),300));

                int selectedIndex=0;

                // A stored interval outside the list, such as 120, leaves selectedIndex at 0, so
                // 50 is preselected.
                for (int i = 0; i < list.size(); i++) {
                    Object itemCount=list.get(i).getItemObject();

                    if (itemCount instanceof Integer && ((Integer)itemCount)==voiceCount){
                        selectedIndex=i;
                        break;
                    }
                }

                new CommonListSelectDialog(
                        (Activity) context,
                        context.getString(R.string.rope_voice_broadcast_frequency),
                        list,
                        selectedIndex,
                        RopeThemeColorUtils.getRopeThemeColor(SkinManager.getInstance()
                                .getColor("main_color_blue")),
                        item -> {
                            if (item.getItemObject() instanceof Integer){
                                Integer setValue = (Integer) item.getItemObject();
                                RopeDataEngine.getInstance(context).setVoiceBroadcastInterval(
                                        DataEngine.getInstance(context).getCurRole(),
                                        setValue
                                );
                                // Rebinds so summary2Tv shows the newly stored interval.
                                adapter.notifyItemChanged(position);
                            }
                        }
                );
            }
        });
    }

    /**
     * Fills the row with the music switch and the current track's name, showing the summary area
     * only while music is on, and lets a tap there pick one of five tracks numbered 0 to 4.
     */
    private void bindMusicSettingState(RopeSetItemType1Binding binding, int position,RopeSettingAdapter adapter) {
        Context context = binding.getRoot().getContext();
        RopeDataEngine engine = RopeDataEngine.getInstance(context);
        RoleInfo curRole = DataEngine.getInstance(context).getCurRole();

        // Both values are read once at bind time; the click handler below uses this bind's
        // musicId, which the rebind after each change keeps current.
        boolean musicOn = engine.isMusicOn(curRole);
        int musicId = engine.getRopeMusicId(curRole);

        binding.switchBt.setChecked(musicOn);
        binding.summaryTv.setText(RopeDataEngine.getRopeMusicName(context,musicId));
        binding.summary2Tv.setText("");
        binding.summaryView.setVisibility(musicOn ? View.VISIBLE : View.GONE);
        binding.summaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ListSelectItem> list = new ArrayList<>();
                for (int i=0;i<5;i++){
                    list.add(new ListSelectItem(
                            RopeDataEngine.getRopeMusicName(context,i),i
                            ));
                }
                // Caps the preselection at the last index; a stored id of 7 preselects index 4.
                int selectedIndex= Math.min(
                        musicId,
                        list.size()-1
                );

                new CommonListSelectDialog(
                        (Activity) context,
                        context.getString(R.string.rope_select_music),
                        list,
                        selectedIndex,
                        RopeThemeColorUtils.getRopeThemeColor(SkinManager.getInstance()
                                .getColor("main_color_blue")),
                        item -> {
                            // The chosen item's object is its track number, stored as the role's
                            // music id; rebinding then shows the new track name.
                            if (item.getItemObject() instanceof Integer){
                                Integer setValue = (Integer) item.getItemObject();
                                RopeDataEngine.getInstance(context).setRopeMusicId(
                                        DataEngine.getInstance(context).getCurRole(),
                                        setValue
                                );
                                adapter.notifyItemChanged(position);
                            }
                        }
                );
            }
        });
    }
}
