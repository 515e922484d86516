/*
 * Widens the touch area of a view by a fixed number of pixels on each side.
 * BaseFragment.expandTouchArea posts it on the parent's queue, so run executes there, not at the
 * call site. run reads the target's hit rectangle in parent coordinates, grows it on all four
 * sides and installs it as a TouchDelegate on the parent. For example, padding 10 turns a
 * rectangle of (20,30,60,70) into (10,20,70,80).
 */
package com.lanrinor.screct.base;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

final class TouchAreaExpander implements Runnable {
    final View target;
    final int extraPadding;
    final View parentView;

    TouchAreaExpander(View target, int extraPadding, View parentView) {
        this.target = target;
        this.extraPadding = extraPadding;
        this.parentView = parentView;
    }

    @Override
    public void run() {
        Rect bounds = new Rect();
        this.target.getHitRect(bounds);
        bounds.top -= this.extraPadding;
        bounds.bottom = bounds.bottom + this.extraPadding;
        bounds.left = bounds.left - this.extraPadding;
        bounds.right = bounds.right + this.extraPadding;
        // A view holds one TouchDelegate, so this replaces any delegate the parent had before.
        this.parentView.setTouchDelegate(new TouchDelegate(bounds, this.target));
    }
}
