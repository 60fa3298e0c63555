/*
 * Binds the message tab's layout to typed fields. inflate builds the view tree detached and hands
 * its root to bind, which looks up six required children by id and passes them, with the root, to
 * the constructor. The first id not found stops the lookups and becomes a NullPointerException
 * naming it, so bind never returns a binding with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The views of R.layout.fragment_message, the message tab: the entries to the system and
 * interaction messages, the unread filter, and the conversation list with its empty text.
 */
public final class MessageFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox unreadOnly;

    @NonNull
    public final TextView systemMessage;

    @NonNull
    public final TextView interactionMessage;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView emptyText;

    /**
     * Stores the views without checks; the several TextView parameters can be swapped without a
     * compile error.
     */
    public MessageFragmentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox unreadOnly,
            @NonNull TextView systemMessage, @NonNull TextView interactionMessage,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView list,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.unreadOnly = unreadOnly;
        this.systemMessage = systemMessage;
        this.interactionMessage = interactionMessage;
        this.refreshLayout = refreshLayout;
        this.list = list;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root is made without a container's layout params
        // and is never added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root rather than the parent,
        // and that root is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null one throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break out of the block below leaves it
        // naming the first missing view.
        int id;
        missingId: {
            id = R.id.message_unread_only;
            CheckBox unreadOnly = ViewBindings.findChildViewById(rootView, id);
            if (unreadOnly == null) {
                break missingId;
            }

            id = R.id.message_system;
            TextView systemMessage = ViewBindings.findChildViewById(rootView, id);
            if (systemMessage == null) {
                break missingId;
            }

            id = R.id.message_interaction;
            TextView interactionMessage = ViewBindings.findChildViewById(rootView, id);
            if (interactionMessage == null) {
                break missingId;
            }

            id = R.id.message_refresh;
            // Because the target type is inferred, a view of another class under this id throws
            // ClassCastException rather than leading to the missing-view message.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.message_list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.message_empty;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new MessageFragmentBinding((LinearLayout) rootView, unreadOnly, systemMessage,
                    interactionMessage, refreshLayout, list, emptyText);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
