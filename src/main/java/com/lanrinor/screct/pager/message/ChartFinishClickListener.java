/*
 * Click handler for the left title-bar button in ChartFragment; it finishes the activity hosting
 * that fragment.
 */
package com.lanrinor.screct.pager.message;

import android.view.View;

class ChartFinishClickListener implements View.OnClickListener {
    final ChartFragment fragment;
    ChartFinishClickListener(ChartFragment fragment) { this.fragment = fragment;}

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
