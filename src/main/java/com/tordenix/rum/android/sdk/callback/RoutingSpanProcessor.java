package com.tordenix.rum.android.sdk.callback;

import ck.c0_2;
import ck.m_2;
import ck.n_2;

import fj.f_2;

import io.opentelemetry.context.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes by span name. Spans named ALR_CONFIG_SPAN go to the processor registered under
 * CONFIG_PROCESSOR, and all others go to UPLOAD_PROCESSOR.
 */
public class RoutingSpanProcessor implements c0_2 {
    public static final String CONFIG_PROCESSOR = "config-processor";
    public static final String UPLOAD_PROCESSOR = "upload-processor";

    public final Map<String, c0_2> processors = new ConcurrentHashMap<>();
    public static final String ALR_CONFIG_SPAN = "alr-config-span";

    /**
     * Registering the same type again replaces the earlier processor.
     */
    public void registerProcessor(String type, c0_2 processor) {
        processors.put(type, processor);
    }

    public final String selectProcessorName(n_2 span) {
        // 根据 span 的名称来判断类型
        if (ALR_CONFIG_SPAN.equals(span.getName())){
            return CONFIG_PROCESSOR;
        } else {
            return UPLOAD_PROCESSOR;
        }
    }

    @Override
    public boolean isEndRequired() {
        return true;
    }

    @Override
    public boolean isStartRequired() {
        return false;
    }

    @Override
    public void onEnd(n_2 span) {
        String processorName = selectProcessorName(span);
        c0_2 processor = processors.get(processorName);
        // Both keys must be registered before spans arrive. A missing processor makes
        // requireNonNull throw NullPointerException.
        Objects.requireNonNull(processor).onEnd(span);
    }

    @Override
    public void onStart(Context context, m_2 writableSpan) {
        String processorName = selectProcessorName(writableSpan);
        c0_2 processor = processors.get(processorName);
        Objects.requireNonNull(processor).onStart(context, writableSpan);
    }

    @Override
    public f_2 shutdown() {
        // Shuts down every registered processor, not only the two routed keys, and combines their
        // results through f_2.j.
        List<f_2> results = new ArrayList<>();
        for (Map.Entry<String, c0_2> entry : processors.entrySet()) {
            results.add(entry.getValue().shutdown());
        }
        return f_2.j(results);
    }

}
