package com.tordenix.rum.core.capture;

/**
 * A pipeline that turns one kind of captured event (T) into RUM data; each capture service owns
 * one.
 */
public interface ICapturePipeline<T> {
}
