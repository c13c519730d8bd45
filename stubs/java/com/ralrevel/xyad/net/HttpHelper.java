// Stand-in for the maker's ad library (com.ralrevel.xyad) net.HttpHelper: a blocking HTTP GET
// (java.net) returning the body as UTF-8 text. The app's setting sjdt.backend (HttpRequester.backendUrl)
// applies to the URL. Characters outside ASCII and spaces are percent-encoded (UTF-8) before sending.
package com.ralrevel.xyad.net;

import com.ralrevel.sjdt.util.HttpRequester;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class HttpHelper {
    /** Throws IOException on a network error or an HTTP error status. */
    public static String get(String url) throws IOException {
        url = HttpRequester.backendUrl(url);
        StringBuilder encoded = new StringBuilder();
        url.codePoints().forEach(c -> encoded.append(c > 127 || c == ' '
                ? URLEncoder.encode(new String(Character.toChars(c)), StandardCharsets.UTF_8).replace("+", "%20")
                : String.valueOf((char) c)));
        HttpURLConnection connection = (HttpURLConnection) new URL(encoded.toString()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
