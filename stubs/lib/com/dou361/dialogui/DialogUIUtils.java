// Stands in for DialogUI's DialogUIUtils (com.dou361.dialogui, not served by any registry here):
// the "tie" loading tip, a small dialog with a text, shown by showTie and closed by dismssTie
// (the library's own spelling), which does nothing when no tip is showing.
package com.dou361.dialogui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class DialogUIUtils {

    private static Dialog sTie;

    public static void showTie(Context context, CharSequence text) {
        dismssTie();
        TextView view = new TextView(context);
        view.setText(text);
        sTie = new Dialog(context);
        sTie.setContentView(view);
        sTie.show();
    }

    public static void dismssTie() {
        Dialog tie = sTie;
        sTie = null;
        if (tie != null && tie.isShowing()) {
            tie.dismiss();
        }
    }
}
