/*
 * Supplies fixed sets of avatar choices as lists of UserLogoBean objects, each pairing an int id
 * with a mipmap drawable resource. Each of the three static methods builds and returns a new
 * ArrayList on every call, so a caller can change its copy without affecting anyone else. The id
 * ranges keep the sets apart: the default set uses 1 to 28, the landscape set 101 to 124 and the
 * animal set 201 to 224. An id alone therefore tells which set it belongs to and which picture it
 * names. No state is kept between calls.
 */
package com.solbevio.code.util;

import com.solbevio.code.R;
import com.solbevio.code.bean.logo.UserLogoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; the only inputs are the generated R.mipmap resource ids, so the lists are the
 * same on every call.
 */
public class LogoManager {

    /**
     * Returns the 28 default avatars in ascending id order, so list position equals id minus 1:
     * position 0 holds id 1 and position 27 holds id 28.
     */
    public static List<UserLogoBean> getLogoIds() {
        List<UserLogoBean> list = new ArrayList<>();
        // The id and the drawable suffix carry the same number, so id 5 maps to user_logo_index_5.
        // Keep them in step when adding entries, and stay below 101 so the landscape range is not
        // entered.
        list.add(new UserLogoBean(1,R.mipmap.user_logo_index_1));
        list.add(new UserLogoBean(2,R.mipmap.user_logo_index_2));
        list.add(new UserLogoBean(3,R.mipmap.user_logo_index_3));
        list.add(new UserLogoBean(4,R.mipmap.user_logo_index_4));
        list.add(new UserLogoBean(5,R.mipmap.user_logo_index_5));
        list.add(new UserLogoBean(6,R.mipmap.user_logo_index_6));
        list.add(new UserLogoBean(7,R.mipmap.user_logo_index_7));
        list.add(new UserLogoBean(8,R.mipmap.user_logo_index_8));
        list.add(new UserLogoBean(9,R.mipmap.user_logo_index_9));
        list.add(new UserLogoBean(10,R.mipmap.user_logo_index_10));
        list.add(new UserLogoBean(11,R.mipmap.user_logo_index_11));
        list.add(new UserLogoBean(12,R.mipmap.user_logo_index_12));
        list.add(new UserLogoBean(13,R.mipmap.user_logo_index_13));
        list.add(new UserLogoBean(14,R.mipmap.user_logo_index_14));
        list.add(new UserLogoBean(15,R.mipmap.user_logo_index_15));
        list.add(new UserLogoBean(16,R.mipmap.user_logo_index_16));
        list.add(new UserLogoBean(17,R.mipmap.user_logo_index_17));
        list.add(new UserLogoBean(18,R.mipmap.user_logo_index_18));
        list.add(new UserLogoBean(19,R.mipmap.user_logo_index_19));
        list.add(new UserLogoBean(20,R.mipmap.user_logo_index_20));
        list.add(new UserLogoBean(21,R.mipmap.user_logo_index_21));
        list.add(new UserLogoBean(22,R.mipmap.user_logo_index_22));
        list.add(new UserLogoBean(23,R.mipmap.user_logo_index_23));
        list.add(new UserLogoBean(24,R.mipmap.user_logo_index_24));
        list.add(new UserLogoBean(25,R.mipmap.user_logo_index_25));
        list.add(new UserLogoBean(26,R.mipmap.user_logo_index_26));
        list.add(new UserLogoBean(27,R.mipmap.user_logo_index_27));
        list.add(new UserLogoBean(28,R.mipmap.user_logo_index_28));
        return list;
    }

    /**
     * 风景
     */
    public static List<UserLogoBean> getLandscapeLogoIds() {
        // Landscape ids are offset by 100 so they never collide with the default ids 1 to 28.
        // Position i holds id 101 + i; for example, position 23 holds 124, the last of the 24
        // entries.
        List<UserLogoBean> list = new ArrayList<>();
        // The ls_ drawable suffix restarts at 1, so the drawable number is the id minus 100.
        list.add(new UserLogoBean(101,R.mipmap.user_logo_index_ls_1));
        list.add(new UserLogoBean(102,R.mipmap.user_logo_index_ls_2));
        list.add(new UserLogoBean(103,R.mipmap.user_logo_index_ls_3));
        list.add(new UserLogoBean(104,R.mipmap.user_logo_index_ls_4));
        list.add(new UserLogoBean(105,R.mipmap.user_logo_index_ls_5));
        list.add(new UserLogoBean(106,R.mipmap.user_logo_index_ls_6));
        list.add(new UserLogoBean(107,R.mipmap.user_logo_index_ls_7));
        list.add(new UserLogoBean(108,R.mipmap.user_logo_index_ls_8));
        list.add(new UserLogoBean(109,R.mipmap.user_logo_index_ls_9));
        list.add(new UserLogoBean(110,R.mipmap.user_logo_index_ls_10));
        list.add(new UserLogoBean(111,R.mipmap.user_logo_index_ls_11));
        list.add(new UserLogoBean(112,R.mipmap.user_logo_index_ls_12));
        list.add(new UserLogoBean(113,R.mipmap.user_logo_index_ls_13));
        list.add(new UserLogoBean(114,R.mipmap.user_logo_index_ls_14));
        list.add(new UserLogoBean(115,R.mipmap.user_logo_index_ls_15));
        list.add(new UserLogoBean(116,R.mipmap.user_logo_index_ls_16));
        list.add(new UserLogoBean(117,R.mipmap.user_logo_index_ls_17));
        list.add(new UserLogoBean(118,R.mipmap.user_logo_index_ls_18));
        list.add(new UserLogoBean(119,R.mipmap.user_logo_index_ls_19));
        list.add(new UserLogoBean(120,R.mipmap.user_logo_index_ls_20));
        list.add(new UserLogoBean(121,R.mipmap.user_logo_index_ls_21));
        list.add(new UserLogoBean(122,R.mipmap.user_logo_index_ls_22));
        list.add(new UserLogoBean(123,R.mipmap.user_logo_index_ls_23));
        list.add(new UserLogoBean(124,R.mipmap.user_logo_index_ls_24));
        return list;
    }

    /**
     * 动物
     */
    public static List<UserLogoBean> getAnimalLogoIds() {

        // Animal ids use a second offset of 100, starting at 201, so position i holds id 201 + i
        // and the 24th entry holds 224.
        List<UserLogoBean> list = new ArrayList<>();
        // The an_ drawable suffix is the id minus 200; for example, id 210 maps to
        // user_logo_index_an_10.
        list.add(new UserLogoBean(201,R.mipmap.user_logo_index_an_1));
        list.add(new UserLogoBean(202,R.mipmap.user_logo_index_an_2));
        list.add(new UserLogoBean(203,R.mipmap.user_logo_index_an_3));
        list.add(new UserLogoBean(204,R.mipmap.user_logo_index_an_4));
        list.add(new UserLogoBean(205,R.mipmap.user_logo_index_an_5));
        list.add(new UserLogoBean(206,R.mipmap.user_logo_index_an_6));
        list.add(new UserLogoBean(207,R.mipmap.user_logo_index_an_7));
        list.add(new UserLogoBean(208,R.mipmap.user_logo_index_an_8));
        list.add(new UserLogoBean(209,R.mipmap.user_logo_index_an_9));
        list.add(new UserLogoBean(210,R.mipmap.user_logo_index_an_10));
        list.add(new UserLogoBean(211,R.mipmap.user_logo_index_an_11));
        list.add(new UserLogoBean(212,R.mipmap.user_logo_index_an_12));
        list.add(new UserLogoBean(213,R.mipmap.user_logo_index_an_13));
        list.add(new UserLogoBean(214,R.mipmap.user_logo_index_an_14));
        list.add(new UserLogoBean(215,R.mipmap.user_logo_index_an_15));
        list.add(new UserLogoBean(216,R.mipmap.user_logo_index_an_16));
        list.add(new UserLogoBean(217,R.mipmap.user_logo_index_an_17));
        list.add(new UserLogoBean(218,R.mipmap.user_logo_index_an_18));
        list.add(new UserLogoBean(219,R.mipmap.user_logo_index_an_19));
        list.add(new UserLogoBean(220,R.mipmap.user_logo_index_an_20));
        list.add(new UserLogoBean(221,R.mipmap.user_logo_index_an_21));
        list.add(new UserLogoBean(222,R.mipmap.user_logo_index_an_22));
        list.add(new UserLogoBean(223,R.mipmap.user_logo_index_an_23));
        list.add(new UserLogoBean(224,R.mipmap.user_logo_index_an_24));
        // Adding a fourth set would need a fresh hundred, for example 301 onward, to keep ids
        // unique across all lists.
        return list;
    }
}
