/*
 * Turns whatever the user touched into a short label for an action event. Each static method tries
 * its sources in order and falls back to a fixed text. Text, descriptions and titles pass through
 * shorten, which trims them and cuts them to 64 characters.
 */
package com.tordenix.rum.android.sdk.event;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Names a user action after what the user touched: a view's text, else its description, else its
 * id's resource name, else its class; a dialog button's text; a menu item's title.
 */
public class ActionEventFactory {

    /**
     * A 70-character text keeps its first 64 characters after trimming.
     */
    private static final int MAX_LENGTH = 64;

    public static String fromView(View view) {
        // Only TextView and its subclasses, such as Button, carry text; empty text falls through
        // to the content description.
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            return shorten(((TextView) view).getText());
        }
        if (!TextUtils.isEmpty(view.getContentDescription())) {
            return shorten(view.getContentDescription());
        }
        // The resource entry name, e.g. submit_button for R.id.submit_button, is returned without
        // shortening.
        if (view.getId() != View.NO_ID) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // an id made in code has no resource name
            }
        }
        return view.getClass().getSimpleName();
    }

    /**
     * Both the framework and AppCompat AlertDialog are checked, because neither extends the other.
     */
    public static String fromDialog(Dialog dialog, int which) {
        if (dialog instanceof AlertDialog) {
            Button button = ((AlertDialog) dialog).getButton(which);
            if (button != null && !TextUtils.isEmpty(button.getText())) {
                return shorten(button.getText());
            }
        }
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            Button button = ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
            if (button != null && !TextUtils.isEmpty(button.getText())) {
                return shorten(button.getText());
            }
        }
        // e.g. "dialog button -1" for the positive button when it has no text, or when the dialog
        // is not an AlertDialog.
        return "dialog button " + which;
    }

    public static String fromMenuItem(MenuItem menuItem) {
        // An untitled item falls back to its numeric id, e.g. "menu item 7".
        return TextUtils.isEmpty(menuItem.getTitle()) ? "menu item " + menuItem.getItemId() : shorten(menuItem.getTitle());
    }

    private static String shorten(CharSequence text) {
        String label = text.toString().trim();
        // Trimming happens before the length check, so surrounding whitespace does not count
        // toward the 64.
        return label.length() > MAX_LENGTH ? label.substring(0, MAX_LENGTH) : label;
    }
}
