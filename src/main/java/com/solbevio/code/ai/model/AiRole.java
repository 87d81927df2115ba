/*
 * One AI nutritionist persona shown on the chat screens: a name (also the value saved as the
 * chosen role), a sex flag (0 she, 1 he), short tag lines, an icon resource, a long description,
 * the feature cards it offers (may be null) and the two colours of its background gradient.
 * Func is one feature card: a title and a description.
 */
package com.solbevio.code.ai.model;

import java.util.List;

public class AiRole {

    private String name;
    private int sex;
    private List<String> tags;
    private int icon;
    private String desc;
    private List<Func> funcs;
    private int bgColorStart;
    private int bgColorEnd;

    public AiRole(String name, int sex, List<String> tags, int icon, String desc, List<Func> funcs, int bgColorStart, int bgColorEnd) {
        this.name = name;
        this.sex = sex;
        this.tags = tags;
        this.icon = icon;
        this.desc = desc;
        this.funcs = funcs;
        this.bgColorStart = bgColorStart;
        this.bgColorEnd = bgColorEnd;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public int getBgColorStart() {
        return bgColorStart;
    }

    public int getBgColorEnd() {
        return bgColorEnd;
    }

    public static class Func {
        private String title;
        private String desc;

        public Func(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
