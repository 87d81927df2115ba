/*
 * Pairs a notification source type with an on/off flag, and defines the source enum with lookups
 * for a display name and an icon resource. Each enum method is a switch over the constants that
 * ends in a default branch. As a result, Others, and any constant added without a case, gets the
 * app_other name and icon.
 */
package com.solbevio.wearable.model;

import android.content.Context;

import com.solbevio.wearable.R;

public class WatchNotificationSetStatus {
    /**
     * The Others initializer runs before the constructor body, but the constructor then assigns
     * the passed type in every case. A null argument therefore leaves type null rather than
     * Others.
     */
    private WatchNotificationType type = WatchNotificationType.Others;
    private boolean enable;

    public WatchNotificationSetStatus(WatchNotificationType type, boolean enable) {
        this.type = type;
        this.enable = enable;
    }

    public WatchNotificationType getType() {
        return type;
    }

    public void setType(WatchNotificationType type) {
        this.type = type;
    }

    /**
     * Returns a Boolean autoboxed from the primitive field, so it is never null here. It pairs
     * with setEnable(boolean).
     */
    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "WatchNotificationSetStatus{" +
                "type=" + type +
                ", enable=" + enable +
                '}';
    }

    /**
     * Declaration order fixes each ordinal, from Skype at 0 to Others at 14. Any code that stores
     * or sends ordinals depends on this order.
     */
    public enum WatchNotificationType {
        Skype,
        Line,
        Phone,
        Message,
        WeiXin,
        QQ,
        KaKaoTalk,
        Facebook,
        Twitter,
        Whatsapp,
        Linkedin,
        Viber,
        Instagram,
        Messenger,
        Others;

        /**
         * Unlike SportType.getName, there is no null check here, so a null context throws
         * NullPointerException at the getString call. Others reaches the default branch and
         * returns app_other.
         */
        public String getName(Context context) {
            switch (this) {
                case Skype:
                    return context.getString(R.string.app_skype);

                case QQ:
                    return context.getString(R.string.app_qq);
                case WeiXin:
                    return context.getString(R.string.app_wechat);
                case Line:
                    return context.getString(R.string.app_line);
                case Whatsapp:
                    return context.getString(R.string.app_what);
                case Message:
                    return context.getString(R.string.app_message);
                case Phone:
                    return context.getString(R.string.app_call);

                case Twitter:
                    return context.getString(R.string.app_twitter);
                case KaKaoTalk:
                    return context.getString(R.string.app_kakao);
                case Facebook:
                    return context.getString(R.string.app_facebook);
                case Linkedin:
                    return context.getString(R.string.app_linkedin);

                case Viber:
                    return context.getString(R.string.app_viber);
                case Instagram:
                    return context.getString(R.string.app_instagram);
                case Messenger:
                    return context.getString(R.string.app_messaenger);
                default:
                    return context.getString(R.string.app_other);
            }
        }

        /**
         * Returns a mipmap resource id and needs no context. Others gets app_other through the
         * default branch.
         */
        public int getIconRes() {
            switch (this) {
                case Skype:
                    return R.mipmap.app_skype;
                case QQ:
                    return R.mipmap.app_qq;
                case WeiXin:
                    return R.mipmap.app_weixin;
                case Line:
                    return R.mipmap.app_line;

                case Whatsapp:
                    return R.mipmap.app_whatsapp;
                case Message:
                    return R.mipmap.app_message;
                case Phone:
                    return R.mipmap.app_phone;
                case Twitter:
                    return R.mipmap.app_twitter;

                case KaKaoTalk:
                    return R.mipmap.app_kakao_talk;
                case Facebook:
                    return R.mipmap.app_facebook;
                case Linkedin:
                    return R.mipmap.app_linkedin;
                case Viber:
                    return R.mipmap.app_viber;

                case Instagram:
                    return R.mipmap.app_instagram;
                case Messenger:
                    return R.mipmap.app_messenger;
                default:
                    return R.mipmap.app_other;
            }
        }
    }
}
