// Backend replacement for the app's HTTP API (part of stubs/): the session QR images.
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** The QR addresses the attendance handlers hand out: {@link #PAGE}&lt;code&gt; answers a PNG of a QR code of &lt;code&gt;. */
final class QrImage {
    static final String PAGE = "/attendance/qr/";

    private QrImage() {}

    /** The address of code's QR image on the caller's host, or null. */
    static String url(Request r, String code) {
        String host = r.header("Host");
        return code == null || host == null ? null : "http://" + host + PAGE + code;
    }

    /** Answers GET {@link #PAGE}&lt;code&gt;. */
    static void page(HttpExchange ex) throws IOException {
        String code = ex.getRequestURI().getPath().substring(PAGE.length());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300), "PNG", png);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) { png.writeTo(out); }
    }
}
