/*
 * Turns LiveFragment player events into toasts and ignores network status reports.
 */
package com.lanrinor.screct.pager.live;

import android.os.Bundle;

import com.tencent.rtmp.ITXLivePlayListener;

import java.io.UnsupportedEncodingException;

class LivePlayListener implements ITXLivePlayListener{
    final LiveFragment fragment;

    LivePlayListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Event -2301 shows a not-started message, and event 2012 shows the text carried in the
        // EVT_GET_MSG byte array decoded as UTF-8; all other events are ignored.
        if (event == -2301) {
            fragment.showCustomToast("直播未开始");
        }else if (event == 2012) {
            try {
                byte[] byteStr = param.getByteArray("EVT_GET_MSG");
                fragment.showCustomToast(new String(byteStr, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }
}
