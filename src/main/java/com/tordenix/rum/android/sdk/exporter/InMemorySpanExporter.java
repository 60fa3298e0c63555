package com.tordenix.rum.android.sdk.exporter;

import com.tordenix.rum.android.sdk.callback.CustomOtlpHttpSpanExporter;

import dk.m_2;

import ek.n_2;

import fj.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The span list and callback are static, so all instances share them and each create call replaces
 * the callback.
 */
public class InMemorySpanExporter implements n_2 {
    public static CustomOtlpHttpSpanExporter.ConfigCallback callback;
    /**
     * Copy-on-write lets export append while other threads read. getSpans hands out a snapshot
     * that later exports do not change.
     */
    public static final List<m_2> spans = new CopyOnWriteArrayList<>();

    public static InMemorySpanExporter create(CustomOtlpHttpSpanExporter.ConfigCallback callback) {
        InMemorySpanExporter.callback = callback;
        return new InMemorySpanExporter();
    }

    public static void clear() {
        spans.clear();
    }

    public static List<m_2> getSpans() {
        return new ArrayList<>(spans);
    }

    @Override
    public f_2 export(Collection<m_2> spans) {
        InMemorySpanExporter.spans.addAll(spans);
        return f_2.m();
    }

    @Override
    public f_2 flush() {
        return f_2.m();
    }

    @Override
    public f_2 shutdown() {
        return f_2.m();
    }
}
