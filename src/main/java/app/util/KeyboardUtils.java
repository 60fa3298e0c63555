/*
 * Hides or shows the soft keyboard for a given view through the system InputMethodManager. Either
 * call does nothing when the view is null or the service is unavailable.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(View view) {
        if(view == null) {
            return;
        }
        final Context context = view.getContext();

        InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        if(imm == null) {
            return;
        }
        // The window token identifies the window that currently owns input, so the view only needs
        // to be attached to that window, not focused.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        if(view == null) {
            return;
        }
        final Context context = view.getContext();

        InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        if(imm == null) {
            return;
        }
        // The view passed in is the one the keyboard is shown for, so it should be the field meant
        // to receive text.
        imm.showSoftInput(view, 0);

    }
}
