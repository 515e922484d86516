// Stands in for DialogUI's DialogUIUtils (com.dou361.dialogui, not served by any registry here).
// Only dismssTie (the library's own spelling) is called: it closes the library's "tie" loading
// tip, which nothing in this app shows, so there is never a tip to close.
package com.dou361.dialogui;

public class DialogUIUtils {

    public static void dismssTie() {
    }
}
