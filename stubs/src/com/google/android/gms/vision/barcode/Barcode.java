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

    /**
     * A QR code holding text, typed as the decoder types it: "tel:" a phone, "mailto:" an e-mail
     * (subject and body from its query), "http(s)://" a URL, "geo:lat,lng" a place, else plain text.
     */
    public Barcode(String text) {
        format = QR_CODE;
        valueFormat = TEXT;
        rawValue = text;
        displayValue = text;
        String lower = text.toLowerCase(java.util.Locale.ROOT);
        if (lower.startsWith("tel:")) {
            valueFormat = PHONE;
            phone = new Phone();
            phone.number = text.substring(4);
        } else if (lower.startsWith("mailto:")) {
            valueFormat = EMAIL;
            email = new Email();
            String[] parts = text.substring(7).split("\\?", 2);
            email.address = parts[0];
            for (String pair : parts.length > 1 ? parts[1].split("&") : new String[0]) {
                String[] kv = pair.split("=", 2);
                String v = kv.length > 1 ? java.net.URLDecoder.decode(kv[1], java.nio.charset.StandardCharsets.UTF_8) : "";
                if (kv[0].equalsIgnoreCase("subject")) email.subject = v;
                if (kv[0].equalsIgnoreCase("body")) email.body = v;
            }
        } else if (lower.startsWith("http://") || lower.startsWith("https://")) {
            valueFormat = URL;
            url = new UrlBookmark();
            url.url = text;
            url.title = "";
        } else if (lower.startsWith("geo:")) {
            String[] ll = text.substring(4).split("[,;?]");
            try {
                GeoPoint point = new GeoPoint();
                point.lat = Double.parseDouble(ll[0]);
                point.lng = Double.parseDouble(ll[1]);
                valueFormat = GEO;
                geoPoint = point;
            } catch (RuntimeException e) {
                // not a place: stays plain text
            }
        }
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
