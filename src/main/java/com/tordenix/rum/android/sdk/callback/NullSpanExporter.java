package com.tordenix.rum.android.sdk.callback;

import dk.m_2;

import ek.n_2;

import fj.f_2;

import java.util.Collection;

/**
 * Every method returns null instead of an f_2, so callers must allow for null.
 */
public class NullSpanExporter implements n_2 {
    @Override
    public f_2 export(Collection<m_2> spans) {

        return null;
    }

    @Override
    public f_2 flush() {
        return null;
    }

    @Override
    public f_2 shutdown() {
        return null;
    }
}
