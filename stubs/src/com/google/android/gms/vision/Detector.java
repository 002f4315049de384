// Plain stand-in for Google Mobile Vision (play-services-vision, not served by Maven Central, not rebuilt): no camera decoding; a barcode arrives only when code hands one to BarcodeDetector.scan.
package com.google.android.gms.vision;

import android.util.SparseArray;

/** Hands the items it detects to its processor. */
public abstract class Detector<T> {
    private Processor<T> mProcessor;

    public boolean isOperational() {
        return true;
    }

    public synchronized void setProcessor(Processor<T> processor) {
        mProcessor = processor;
    }

    public void release() {
        Processor<T> processor;
        synchronized (this) {
            processor = mProcessor;
            mProcessor = null;
        }
        if (processor != null) {
            processor.release();
        }
    }

    /** Passes items (by tracking id) to the processor, if one is set. */
    protected void deliver(SparseArray<T> items) {
        Processor<T> processor;
        synchronized (this) {
            processor = mProcessor;
        }
        if (processor != null) {
            processor.receiveDetections(new Detections<>(items));
        }
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    /** The items detected at one moment, by tracking id. */
    public static class Detections<T> {
        private final SparseArray<T> mItems;

        public Detections(SparseArray<T> items) {
            mItems = items;
        }

        public SparseArray<T> getDetectedItems() {
            return mItems;
        }
    }
}
