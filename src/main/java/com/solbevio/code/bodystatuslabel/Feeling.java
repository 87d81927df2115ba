package com.solbevio.code.bodystatuslabel;

/**
 * @Description: 心情
 */
public enum Feeling {
    /**
     * Saved as ordinal plus one (1 to 5), so reordering changes stored moods.
     */
    Happy, //开心
    Excited, //兴奋
    Relax, //放松
    Tired, //疲惫
    Angry, //焦躁
}
