package com.example.lib_skin.event;

/**
 * Posted on the default EventBus after a skin pack was applied or the app went back to its own
 * theme, so open screens can pull their skinned colors and drawables again.
 */
public class SkinEvent {
    public SkinEvent() {
    }
}
