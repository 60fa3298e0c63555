/*
 * Inflates a merge layout into a caller's parent, then looks up ten required views under that
 * parent and holds them in final fields. inflate builds the views; bind alone serves when the
 * views already sit in a parent. bind either returns an instance with every field set or throws
 * NullPointerException naming the absent id. There is no parentless inflate, since a merge layout
 * has no root of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.SwitchButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the owner's action bar of a resource detail page (R.layout.settings_item, a merge layout)
 * against the parent it was inflated into. The root is that parent, not a view from this layout.
 */
public final class SettingsItemBinding implements ViewBinding {
    /**
     * The parent passed to inflate or bind, so getRoot returns a container that may also hold
     * views from outside this layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView abnormalContactText;

    @NonNull
    public final TextView cancelReserveButton;

    @NonNull
    public final TextView cancelTopButton;

    @NonNull
    public final TextView editButton;

    @NonNull
    public final TextView freeContactLabel;

    @NonNull
    public final LinearLayout freeContactLayout;

    @NonNull
    public final SwitchButton freeContactSwitch;

    @NonNull
    public final TextView offShelfButton;

    @NonNull
    public final TextView onShelfButton;

    @NonNull
    public final TextView refreshButton;

    /**
     * Stores the views without checks; only bind enforces that each one is present.
     */
    public SettingsItemBinding(@NonNull View rootView, @NonNull TextView abnormalContactText,
            @NonNull TextView cancelReserveButton, @NonNull TextView cancelTopButton,
            @NonNull TextView editButton, @NonNull TextView freeContactLabel,
            @NonNull LinearLayout freeContactLayout, @NonNull SwitchButton freeContactSwitch,
            @NonNull TextView offShelfButton, @NonNull TextView onShelfButton,
            @NonNull TextView refreshButton) {
        this.rootView = rootView;
        this.abnormalContactText = abnormalContactText;
        this.cancelReserveButton = cancelReserveButton;
        this.cancelTopButton = cancelTopButton;
        this.editButton = editButton;
        this.freeContactLabel = freeContactLabel;
        this.freeContactLayout = freeContactLayout;
        this.freeContactSwitch = freeContactSwitch;
        this.offShelfButton = offShelfButton;
        this.onShelfButton = onShelfButton;
        this.refreshButton = refreshButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemBinding bind(@NonNull View rootView) {
        // Ids are tried in field order; the message names the first missing view.
        int id;
        // A failed lookup breaks out of this block with id still holding the id just tried, and
        // the code after the block turns it into the message; a full run returns from inside.
        missingId: {
            id = R.id.abnormal_contact_text;
            TextView abnormalContactText = ViewBindings.findChildViewById(rootView, id);
            if (abnormalContactText == null) {
                break missingId;
            }

            id = R.id.cancel_reserve_button;
            TextView cancelReserveButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelReserveButton == null) {
                break missingId;
            }

            id = R.id.cancel_top_button;
            TextView cancelTopButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelTopButton == null) {
                break missingId;
            }

            id = R.id.edit_button;
            TextView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.free_contact_label;
            TextView freeContactLabel = ViewBindings.findChildViewById(rootView, id);
            if (freeContactLabel == null) {
                break missingId;
            }

            id = R.id.free_contact_layout;
            // findChildViewById returns its generic type, so a view under this id of another class
            // fails with ClassCastException at this assignment rather than with the missing-view
            // message.
            LinearLayout freeContactLayout = ViewBindings.findChildViewById(rootView, id);
            if (freeContactLayout == null) {
                break missingId;
            }

            id = R.id.free_contact_switch;
            SwitchButton freeContactSwitch = ViewBindings.findChildViewById(rootView, id);
            if (freeContactSwitch == null) {
                break missingId;
            }

            id = R.id.off_shelf_button;
            TextView offShelfButton = ViewBindings.findChildViewById(rootView, id);
            if (offShelfButton == null) {
                break missingId;
            }

            id = R.id.on_shelf_button;
            TextView onShelfButton = ViewBindings.findChildViewById(rootView, id);
            if (onShelfButton == null) {
                break missingId;
            }

            id = R.id.refresh_button;
            TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            // rootView is passed uncast because the root here is the parent, which may be any
            // View.
            return new SettingsItemBinding(rootView, abnormalContactText, cancelReserveButton,
                    cancelTopButton, editButton, freeContactLabel, freeContactLayout,
                    freeContactSwitch, offShelfButton, onShelfButton, refreshButton);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // view id exactly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The layout is a merge: it is inflated into parent, and parent becomes the root that
        // bind searches.
        if (parent == null) {
            // The @NonNull annotation is not enforced at run time, so a null parent is rejected
            // here before inflating.
            throw new NullPointerException("parent");
        }
        // With a non-null root the two-argument inflate attaches, which a merge layout requires;
        // its return value, the parent itself, is not needed.
        inflater.inflate(R.layout.settings_item, parent);
        // The search walks the parent's children in order, so inflating twice into one parent adds
        // a second set of views and bind returns those of the first set.
        return bind(parent);
    }
}
