// Plain stand-in for Google Mobile Vision (play-services-vision, not served by Maven Central, not rebuilt): no camera decoding; a barcode arrives only when code hands one to BarcodeDetector.scan.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class BarcodeDetector extends Detector<Barcode> {
    /** Detectors not yet released: the ones BarcodeDetector.scan reaches. */
    private static final Set<BarcodeDetector> LIVE = Collections.newSetFromMap(new WeakHashMap<>());
    private static int sNextId = 1;

    private BarcodeDetector() {
        synchronized (LIVE) {
            LIVE.add(this);
        }
    }

    @Override
    public void release() {
        synchronized (LIVE) {
            LIVE.remove(this);
        }
        super.release();
    }

    /**
     * Stand-in only: every live detector reports barcode as just seen by its camera, on the
     * calling thread. Returns how many detectors were reached.
     */
    public static int scan(Barcode barcode) {
        List<BarcodeDetector> detectors;
        int id;
        synchronized (LIVE) {
            detectors = new ArrayList<>(LIVE);
            id = sNextId++;
        }
        for (BarcodeDetector detector : detectors) {
            SparseArray<Barcode> items = new SparseArray<>();
            items.put(id, barcode);
            detector.deliver(items);
        }
        return detectors.size();
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /** Every format is "supported"; the stand-in decodes none. */
        public Builder setBarcodeFormats(int formats) {
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
