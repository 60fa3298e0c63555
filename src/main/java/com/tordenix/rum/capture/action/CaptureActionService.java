/*
 * Turns UI interactions into recorded user actions. Static dispatch methods forward to the current
 * service instance, whose record methods check that capture is enabled, derive a label through
 * ActionEventFactory and pass it to the action pipeline as a click. reportAction takes a separate
 * path that records an event directly through OtelSdk, with the current view and session ids. The
 * static instance is set when a service is constructed or started and cleared on stop, so
 * dispatching before then or after a stop does nothing.
 */
package com.tordenix.rum.capture.action;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;

import com.tordenix.rum.android.sdk.capture.CaptureService;
import com.tordenix.rum.android.sdk.context.ActionContext;
import com.tordenix.rum.android.sdk.event.ActionEventFactory;
import com.tordenix.rum.android.sdk.log.RumLogger;
import com.tordenix.rum.android.sdk.config.CaptureOptions;
import com.tordenix.rum.android.sdk.session.SessionInfo;
import com.tordenix.rum.android.sdk.tracker.OtelSdk;
import com.tordenix.rum.android.sdk.time.TimeUtils;
import com.tordenix.rum.android.sdk.view.ViewInfo;
import com.tordenix.rum.core.capture.ICapturePipeline;

import java.util.HashMap;

public class CaptureActionService extends CaptureService {

    public static final String TAG = "CaptureActionService";

    public final CaptureActionPipeline pipeline;

    /**
     * The most recently constructed or started service. The static entry points act on it alone,
     * so when two services exist only the latest receives events.
     */
    public static CaptureActionService instance = null;

    @Override
    public String getType() {
        return "action";
    }

    /**
     * Builds the pipeline from the same context and agent; constructing the service also makes it
     * the static instance.
     */
    public static CaptureActionService create(final ActionContext context, final OtelSdk agent) {
        CaptureActionPipeline pipeline = new CaptureActionPipeline(context, agent);
        return new CaptureActionService(context, agent, pipeline);
    }

    public static void dispatchDialogClick(final DialogInterface dialog, final int which) {
        // Read once into a local so that a concurrent onStop nulling the field between the check
        // and the call cannot cause a NullPointerException; every dispatch method does the same.
        CaptureActionService service = instance;
        if (service == null) {
            // service not enabled
            return;
        }

        service.recordDialogClick(dialog, which);
    }

    public static void dispatchViewClick(View view) {
        CaptureActionService service = instance;
        if (service == null) {
            // service not enabled
            return;
        }

        service.recordViewClick(view);
    }

    public static void dispatchRadioClick(final RadioGroup viewOrMenu, final int index) {
        CaptureActionService service = instance;
        if (service == null) {
            // service not enabled
            return;
        }

        service.recordRadioClick(viewOrMenu, index);
    }

    public static void dispatchAdapterClick(
            final AdapterView<?> adapterView, final View view, final int position) {
        CaptureActionService service = instance;
        if (service == null) {
            // service not enabled
            return;
        }

        service.recordAdapterClick(adapterView, view, position);
    }

    public static void dispatchExpandableClick(
            final ExpandableListView expandableListView,
            final View view,
            final int groupPosition,
            final int childPosition) {
        CaptureActionService service = instance;
        if (service == null) {
            // service not enabled
            return;
        }

        service.recordExpandableClick(expandableListView, view, groupPosition, childPosition);
    }

    public static void dispatchTextClick(final String label) {
        CaptureActionService service = instance;
        if (service == null) {
            // service not enabled
            return;
        }

        service.recordTextClick(label);
    }

    public static void dispatchMenuClick(final MenuItem menuItem) {
        CaptureActionService service = instance;
        if (service == null) {
            // service not enabled
            return;
        }

        service.recordMenuClick(menuItem);
    }

    public static void dispatchTouch(final View view, final MotionEvent event) {
        CaptureActionService service = instance;
        if (service == null) {
            // service not enabled
            return;
        }

        service.recordTouch(view, event);
    }

    /**
     * Unlike the click entry points, this skips the pipeline and goes through startActionSpan,
     * keeping the caller's type.
     */
    public static void reportAction(final String actionName, final String type) {
        CaptureActionService service = instance;
        if (service == null) {
            // service not enabled
            return;
        }

        service.startActionSpan(actionName, type, false, null);
    }

    public final void recordDialogClick(final DialogInterface dialog, final int which) {
        if (!isEnabled()) {
            // service not enabled
            return;
        }

        // Only Dialog instances can be labelled, so other DialogInterface implementations are
        // dropped without a record.
        if (!(dialog instanceof Dialog)) {
            return;
        }

        pipeline.captureAction(
                ActionEventFactory.fromDialog((Dialog) dialog, which),
                "click");
    }

    public final void recordViewClick(View view) {
        if (!isEnabled()) {
            // service not enabled
            return;
        }

        // A click is recorded only when the view is in the pressed state at this moment; a call on
        // a view that is not pressed is ignored.
        if (!view.isPressed()) {
            // view is not pressed
            return;
        }

        pipeline.captureAction(
                ActionEventFactory.fromView(view),
                "click");
    }

    public final void recordRadioClick(RadioGroup radioGroup, final int index) {
        if (!isEnabled()) {
            // service not enabled
            return;
        }

        // The label is derived from the RadioGroup itself rather than from one of its child
        // buttons.
        pipeline.captureAction(
                ActionEventFactory.fromView(radioGroup),
                "click");
    }

    public final void recordAdapterClick(AdapterView<?> adapterView, View view, final int index) {
        if (!isEnabled()) {
            // service not enabled
            return;
        }

        // The label is derived from the clicked item view, not from the AdapterView; the
        // expandable list is handled the same way.
        pipeline.captureAction(
                ActionEventFactory.fromView(view),
                "click");
    }

    public final void recordExpandableClick(
            ExpandableListView expandableListView, View view, int group, int child) {
        if (!isEnabled()) {
            // service not enabled
            return;
        }

        pipeline.captureAction(
                ActionEventFactory.fromView(view),
                "click");
    }

    public final void recordTextClick(String label) {
        if (!isEnabled()) {
            // service not enabled
            return;
        }

        // The given text goes straight to the pipeline as the label, with no factory step.
        pipeline.captureAction(label, "click");
    }

    public final void recordMenuClick(MenuItem menuItem) {
        if (!isEnabled()) {
            // service not enabled
            return;
        }

        pipeline.captureAction(
                ActionEventFactory.fromMenuItem(menuItem),
                "click");
    }

    public final void recordTouch(View view, MotionEvent event) {
        if (!isEnabled()) {
            // service not enabled
            return;
        }

        // The capture is labelled from the view and typed as a click on each call, whatever the
        // MotionEvent holds.
        pipeline.captureAction(
                ActionEventFactory.fromView(view),
                "click");
    }

    public CaptureActionService(
            final ActionContext context,
            final OtelSdk agent,
            ICapturePipeline<?> pipeline) {
        super(context, agent, pipeline);
        // Throws ClassCastException if the pipeline passed in is not a CaptureActionPipeline.
        this.pipeline = (CaptureActionPipeline) pipeline;

        // Registering here means a service receives dispatched events as soon as it exists, before
        // onStart runs.
        instance = this;
    }

    public final void startActionSpan(String name, String type, boolean isCustom, HashMap<String, Object> attrs){
        if (!isEnabled()) {
            // service not enabled
            return;
        }
        // View and session ids are read once from shared static holders, so the logged values and
        // the recorded attributes match.
        final String viewId = ViewInfo.id;
        final String viewName = ViewInfo.name;
        final String sessionId = SessionInfo.id;

        RumLogger.debug(TAG, "Start action span, view id: %s, view name: %s, session id: %s", viewId, viewName, sessionId);

        HashMap<String, Object> attributes = new HashMap<String, Object>() {
            {
                put("timestamp", TimeUtils.getCurrentTimeMillis());
                put("session.id", sessionId);
                put("view.id", viewId);
                put("view.name", viewName);

                put("action.type", type);
                put("action.name", name);
                put("action.is_custom", false);
                put("event_type", "action");
            }
        };

        // The event is named after the action, and its attributes carry the view, session and
        // action fields, with event_type set to action.
        OtelSdk.recordEvent(name, attributes);
    }

    @Override
    public String getName() {
        return "action";
    }

    @Override
    public void onStart(CaptureOptions options) {
        // Registers again on start, so a service that was stopped can receive dispatched events
        // again.
        instance = this;
    }

    @Override
    public void onStop(CaptureOptions options) {
        // Clears the static reference, which turns every dispatch method into a no-op until a
        // service is created or started.
        instance = null;
    }
}
