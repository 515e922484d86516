// Stands in for Android-PickerView (com.bigkoo.pickerview, not served by any registry here):
// the callback of the option picker. Written from its callers in this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * Indexes chosen in the three columns (0 in a column without entries); v is the confirm button.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
