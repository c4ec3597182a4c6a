/*
 * Sends a GET with 15-second connect and read timeouts and returns the body decoded as UTF-8.
 * Before connecting, serverFor may swap the scheme, host and port for the server in the
 * adtv.server system property, keeping the path and query.
 */
package ae.dratazo.adtv.managers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET for ManagerConnection. The setting "adtv.server" (a system property, e.g.
 * http://127.0.0.1:8080) sends the requests to that server instead of the one a URL names.
 */
public class ManagerHttpClient {

	public static final String SERVER_SETTING = "adtv.server";
	private static final int TIMEOUT = 15000;

	/** Returns the body of a 2xx answer; throws for any other status or a failed connection. */
	public static String executeHttpGet(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(serverFor(url)).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		try {
			int status = connection.getResponseCode();
			// Integer division keeps only the hundreds digit, so 200 and 204 pass while 301, 404
			// and 500 throw.
			if (status / 100 != 2)
				throw new IOException("HTTP " + status + " for " + url);
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0; )
					out.write(buffer, 0, n);
				return out.toString("UTF-8");
			}
		} finally {
			// disconnect runs on both the return and the throw paths, after the stream has been
			// closed.
			connection.disconnect();
		}
	}

	static String serverFor(String url) {
		String server = System.getProperty(SERVER_SETTING);
		if (server == null || server.isEmpty())
			return url;
		int path = url.indexOf('/', url.indexOf("://") + 3);
		return server + (path < 0 ? "" : url.substring(path));
	}
}
