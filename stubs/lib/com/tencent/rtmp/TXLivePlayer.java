package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for LiteAV's TXLivePlayer. It decodes nothing: startPlay opens the URL over HTTP on a
 * thread of its own and reports PLAY_EVT_PLAY_BEGIN when the stream answers, or
 * PLAY_ERR_NET_DISCONNECT when it can't be reached (no answer, an HTTP error, not an http(s) URL).
 * pause, resumeLive and stopPlay change its state, which the player view shows; after stopPlay or
 * a new startPlay, the earlier attempt reports nothing.
 */
public class TXLivePlayer {
    /**
     * The library keeps these event codes in TXLiveConstants; this stub declares them on
     * TXLivePlayer.
     */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
    private static final int TIMEOUT_MS = 5000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXCloudVideoView view;
    /** connecting, playing or failed as the text the view shows; 0 when stopped */
    private int phase;
    private boolean paused;
    private int session;

    public TXLivePlayer(Context context) {
    }

    /** Starts opening url; type (the stream kind) doesn't matter to a player that decodes nothing. */
    public int startPlay(final String url, int type) {
        final int mine = ++session;
        paused = false;
        show(R.string.im_player_connecting);
        Thread open = new Thread(() -> {
            boolean reached;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                reached = connection.getResponseCode() < 400;
                connection.disconnect();
            } catch (Exception e) {
                reached = false;
            }
            final boolean ok = reached;
            main.post(() -> report(mine, ok));
        }, "TXLivePlayer");
        open.setDaemon(true);
        open.start();
        // Always 0 here, unlike the library's player, which returns a negative code for an empty
        // or unsupported URL or type.
        return 0;
    }

    private void report(int attempt, boolean ok) {
        if (attempt != session) {
            return;
        }
        show(ok ? R.string.im_player_playing : R.string.im_player_failed);
        if (listener != null) {
            Bundle param = new Bundle();
            param.putString("EVT_MSG", ok ? "play begin" : "network disconnected");
            listener.onPlayEvent(ok ? PLAY_EVT_PLAY_BEGIN : PLAY_ERR_NET_DISCONNECT, param);
        }
    }

    /** Nothing is drawn, so the fill mode changes nothing. */
    public void setRenderMode(int mode) {
    }

    /** Nothing is drawn, so the rotation changes nothing. */
    public void setRenderRotation(int rotation) {
    }

    public void setPlayerView(TXCloudVideoView playerView) {
        view = playerView;
        show(phase);
    }

    public void setPlayListener(ITXLivePlayListener playListener) {
        listener = playListener;
    }

    public void pause() {
        if (phase != 0) {
            paused = true;
            show(phase);
        }
    }

    public void resumeLive() {
        paused = false;
        show(phase);
    }

    /** Stops; a later answer of the stream is dropped. clearLastFrame also clears the view. */
    public int stopPlay(boolean clearLastFrame) {
        session++;
        paused = false;
        phase = 0;
        if (view != null && clearLastFrame) {
            view.showState(0);
        }
        return 0;
    }

    private void show(int newPhase) {
        phase = newPhase;
        if (view != null) {
            view.showState(paused ? R.string.im_player_paused : phase);
        }
    }
}
