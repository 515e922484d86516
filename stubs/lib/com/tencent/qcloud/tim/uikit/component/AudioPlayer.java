package com.tencent.qcloud.tim.uikit.component;

/**
 * Stand-in for TUIKit's AudioPlayer, the one player of voice messages. The stand-in IM store
 * carries text messages only, so no voice is ever playing and there is nothing for stopPlay to
 * stop.
 */
public final class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
        // no voice message exists in the stand-in store, so none can be playing
    }
}
