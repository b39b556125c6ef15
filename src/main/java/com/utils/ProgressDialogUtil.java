/*
 * Dismisses and clears the shared dialog. A second call finds null and does nothing.
 */
package com.utils;

import android.app.ProgressDialog;

//加载框
public class ProgressDialogUtil {
    private static ProgressDialog dialog;

    public static void stopLoad() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
