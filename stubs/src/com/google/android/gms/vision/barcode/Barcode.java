// Plain stand-in for Google Mobile Vision (play-services-vision, not served by Maven Central, not rebuilt): no camera decoding; a barcode arrives only when code hands one to BarcodeDetector.scan.
package com.google.android.gms.vision.barcode;

/** A decoded barcode: its text and, for structured content, the parsed value. */
public class Barcode {
    // format
    public static final int ALL_FORMATS = 0;
    public static final int DATA_MATRIX = 16;
    public static final int QR_CODE = 256;
    public static final int PDF417 = 2048;
    public static final int AZTEC = 4096;

    // valueFormat
    public static final int EMAIL = 2;
    public static final int PHONE = 4;
    public static final int TEXT = 7;
    public static final int URL = 8;
    public static final int GEO = 10;

    public int format;
    public int valueFormat;
    public String rawValue;
    public String displayValue;
    public Email email;
    public Phone phone;
    public UrlBookmark url;
    public GeoPoint geoPoint;

    public Barcode() {
    }

    /** A plain-text QR code. */
    public Barcode(String text) {
        format = QR_CODE;
        valueFormat = TEXT;
        rawValue = text;
        displayValue = text;
    }

    public static class Email {
        public int type;
        public String address;
        public String subject;
        public String body;
    }

    public static class Phone {
        public int type;
        public String number;
    }

    public static class UrlBookmark {
        public String title;
        public String url;
    }

    public static class GeoPoint {
        public double lat;
        public double lng;
    }
}
