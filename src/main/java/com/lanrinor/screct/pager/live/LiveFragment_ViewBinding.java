package com.lanrinor.screct.pager.live;

import android.view.View;

import butterknife.Unbinder;

import com.lanrinor.screct.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    target.videoView = butterknife.internal.c_2.b(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.titleBar = butterknife.internal.c_2.b(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.titleBar = null;
  }
}
