package com.solbevio.purple_skin_lib;

/**
 * 存放skin资源
 */
public final class R {
    private R() {
    }

    /**
     * 存放color相关资源
     */
    public static final class color {

        private color() {

        }

        public static final int main_buttom_table_def = 0x7f010000;

        public static final int main_color_blue = 0x7f010001;

        public static final int main_weight_index_line_bg = 0x7f010002;

        public static final int new_set_center_vip_date = 0x7f010003;

        public static final int progress_color_end = 0x7f010004;

        public static final int transparent = 0x7f010005;

        public static final int water_main_color = 0x7f010006;

        public static final int water_main_color1 = 0x7f010007;

        public static final int water_no_click = 0x7f010008;
    }

    /**
     * 存放drawable相关资源
     */
    public static final class drawable {

        private drawable() {

        }

        public static final int activity_drink_type_set_xu_bg = 0x7f020000;

        public static final int activity_water_target_change_bg = 0x7f020001;

        public static final int activity_water_target_change_buttom_bg = 0x7f020002;

        public static final int activity_water_target_get_bg = 0x7f020003;

        public static final int activity_water_target_get_nor_bg = 0x7f020004;

        public static final int dialog_custom_keyboard_item_sure_bg = 0x7f020005;

        public static final int dialog_welcome_use_sure_bg = 0x7f020006;

        public static final int drink_switch_off_thumb = 0x7f020007;

        public static final int drink_switch_off_track = 0x7f020008;

        public static final int drink_switch_on_thumb = 0x7f020009;

        public static final int drink_switch_on_track = 0x7f02000a;

        public static final int drink_switch_thumb = 0x7f02000b;

        public static final int drink_switch_track = 0x7f02000c;

        public static final int new_create_user_info_unit_selector = 0x7f02000d;

        public static final int new_login_layout_register_bg = 0x7f02000e;

        public static final int new_main_bottom_bg = 0x7f02000f;

        public static final int new_set_center_top_bg = 0x7f020010;

        public static final int progress_style_h_sceene = 0x7f020011;

        public static final int progress_style_h_sceene_bg = 0x7f020012;

        public static final int switch_off_thumb = 0x7f020013;

        public static final int switch_off_track = 0x7f020014;

        public static final int switch_on_thumb = 0x7f020015;

        public static final int switch_on_track = 0x7f020016;

        public static final int switch_thumb = 0x7f020017;

        public static final int switch_track = 0x7f020018;

        public static final int vip_head = 0x7f020019;

        public static final int vip_user_icon_bk = 0x7f02001a;
    }


}
