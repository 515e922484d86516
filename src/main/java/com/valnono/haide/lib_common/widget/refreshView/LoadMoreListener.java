/*
 * Declares one no-argument callback method, which implementers must provide.
 */
package com.valnono.haide.lib_common.widget.refreshView;

public interface LoadMoreListener {
    void onLoadMore();
}
