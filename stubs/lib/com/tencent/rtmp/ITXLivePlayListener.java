package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for LiteAV's ITXLivePlayListener: the events a TXLivePlayer reports, on the main
 * thread (codes are TXLivePlayer's constants).
 */
public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
