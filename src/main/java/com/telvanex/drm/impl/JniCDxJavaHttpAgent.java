package com.telvanex.drm.impl;

import android.content.Context;
import android.util.Base64;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLHandshakeException;

/**
 * Wraps one HttpURLConnection per request. Each call to getUrl or sendRequest replaces the
 * connection, headers and response state of the previous call.
 */
final class JniCDxJavaHttpAgent {

	/**
	 * Instance methods and variables
	 */

	public static final String DX_USER_AGENT_HDR = "User-Agent";
	public static final String DX_WWW_AUTHENTICATE_HDR = "WWW-Authenticate";

	/** The HTTP result code */
	private int httpResult = 0;

	/** The HTTP connection object */
	private HttpURLConnection connection = null;

	/** The HTTP response body */
	private InputStream responseStream = null;

	/** The HTTP response headers */
	private Map<String, List<String>> responseHeaders = null;

	/** The names of the headers already set on the request */
	private Map<String, Integer> sentHeaders;

	/** The request HTTP username */
	private String username;

	/** The request HTTP password */
	private String password;

	/** The connection timeout */
	private int connectTimeout;

	/**
	 * Constructor
	 * 
	 * @param connectTimeout
	 *            in milliseconds
	 */
	public JniCDxJavaHttpAgent(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	/**
	 * Reads the HTTP response headers and body
	 * 
	 * 
	 * @throws VOException
	 */
	private void readResponse() throws VOException {

		// Get the credential if any
		try {
			// Basic authentication is added only when both username and password are set. It goes
			// on just before getResponseCode, because request properties cannot be changed once
			// the request is sent.
			if (username != null) {
				if (password != null) {
					// For example, "user" and "pw" give "user:pw", which becomes "Basic
					// dXNlcjpwdw==". Base64.DEFAULT also appends a line break to the encoded text.
					String s = username + ":" + password;
					String authString = "Basic "
							+ new String(Base64.encode(s.getBytes(), Base64.DEFAULT));
					connection.setRequestProperty("Authorization", authString);
				}
			}
			// Send the request
			httpResult = connection.getResponseCode();

			// Get response headers; the status line is stored as "Status Message"
			Pattern p = Pattern.compile("^HTTP/[0-9]\\.[0-9] [0-9]{3} .*$");
			// HttpURLConnection stores the status line under a null key. It is renamed to "Status
			// Message" so callers can look it up by name.
			Map<String, List<String>> headers = connection.getHeaderFields();
			responseHeaders = new HashMap<String, List<String>>();
			java.util.Set<Entry<String, List<String>>> entrySet = headers
					.entrySet();
			Iterator<Entry<String, List<String>>> it = entrySet.iterator();
			while (it.hasNext()) {
				Entry<String, List<String>> next = it.next();
				// A null-keyed entry that does not look like "HTTP/x.y NNN ..." is copied with its
				// null key unchanged.
				if (next.getKey() == null) {
					String statusLine = next.getValue().get(0);
					Matcher matcher = p.matcher(statusLine);
					if (matcher.find()) {
						responseHeaders.put("Status Message",
								next.getValue());
					} else {
						responseHeaders.put(next.getKey(),
								next.getValue());
					}
				} else {
					responseHeaders.put(next.getKey(), next.getValue());
				}
			}

			// We get and use the good stream
			responseStream = null;
			// Error stream for any result other than 200
			if (httpResult != 200) {
				responseStream = connection.getErrorStream();
			} else {
				responseStream = connection.getInputStream();
			}
		} catch (SecurityException e) {
			throw new VOException(
					VOStatusCode.ERROR_NETWORK_COMMUNICATION_SSL_FAILURE,
					"SecurityException caught");
		} catch (SSLHandshakeException e) {
			throw new VOException(
					VOStatusCode.ERROR_NETWORK_COMMUNICATION_SSL_FAILURE,
					"SSLHandshakeException caught");
		} catch (IOException e) {
			throw new VOException(
					VOStatusCode.ERROR_NETWORK_SERVER_NOT_REACHABLE);
		}

	}

	/**
	 * Writes the HTTP body in DxHttpRequest into the connection
	 * 
	 * @param req
	 *            The DxHttpRequest to write
	 * @throws VOException
	 */
	private void writeBody(DxHttpRequest req) throws VOException {

		/* Has body ? */
		if (req.getMethod() == JniEDxHttpMethod.DX_HTTP_METHOD_POST) {
			// A POST with an empty body sends no body at all, and the longer read timeout below is
			// not applied.
			long bodyLen = req.getBodyLength();
			if (bodyLen == 0)
				return;

			/* Read body */
			byte[] body = new byte[(int) bodyLen];
			if (req.readBody(body) == false) {
				throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
			}
			// setDoOutput must be called before getOutputStream, and both must run before
			// readResponse sends the request.
			connection.setDoOutput(true);
			connection.setReadTimeout(60000 /* milliseconds */);
			try {
				OutputStream os = (connection.getOutputStream());
				os.write(body);
			} catch (SSLHandshakeException e) {
				throw (VOException) new VOException(
						VOStatusCode.ERROR_NETWORK_COMMUNICATION_SSL_FAILURE)
						.initCause(e);
			} catch (IOException e) { // Catch timeout or others
				throw (VOException) new VOException(
						VOStatusCode.ERROR_NETWORK_COMMUNICATION_FAILURE)
						.initCause(e);
			}
		}
	}

	/**
	 * Closes the HTTP connection resources
	 */
	public void closeResponse() {

		// Nothing is released when the response stream is null. That happens before any request,
		// or when a non-200 response had no error stream.
		if (connection != null && responseStream != null) {
			try {
				responseStream.close();
				connection.disconnect();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns the HTTP host
	 */
	public String getHost() {
		if (connection == null)
			return null;

		return connection.getURL().getHost();
	}

	/**
	 * Returns the HTTP result code (200 standing for OK)
	 */
	public int getHttpResult() {
		return httpResult;
	}

	/**
	 * Returns the authentication realm
	 */
	public String getRealm() {
		// The realm is never extracted from the response, so callers always get null.
		return null;
	}

	/**
	 * Returns the HTTP response body
	 */
	public InputStream getResponseBody() {
		return responseStream;
	}

	/**
	 * Returns the HTTP response headers
	 */
	public Map<String, List<String>> getResponseHeaders() {
		return responseHeaders;
	}

	/**
	 * Sends the HTTP request
	 * 
	 * @param url
	 *            The host URL
	 * @param headers
	 *            The HTTP headers to be sent
	 * @throws VOException
	 */
	public void getUrl(String url, Map<String, List<String>> headers)
			throws VOException {
		if (url == null) {
			throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
		}
		openConnection(url);

		/* Set headers */
		if (headers != null) {
			java.util.Set<Entry<String, List<String>>> entries = headers
					.entrySet();
			if (!entries.isEmpty()) {
				Iterator<Entry<String, List<String>>> iter = entries.iterator();
				while (iter.hasNext()) {
					Entry<String, List<String>> next = iter.next();
					// Headers already set earlier on this connection keep their first value. Later
					// duplicates with the same name are ignored.
					if (!sentHeaders.containsKey(next.getKey())) {
						String headerValue = JniIDxDataReader
								.concatenateHeaders(next.getValue());
						String headerKey = next.getKey();
						connection.setRequestProperty(next.getKey(),
								headerValue);
						sentHeaders.put(next.getKey(), 1);
					}
				}
			}
		}

		/* Set default headers if not already set */
		if (!sentHeaders.containsKey(JniCDxJavaHttpAgent.DX_USER_AGENT_HDR)) {
			connection.setRequestProperty(
					JniCDxJavaHttpAgent.DX_USER_AGENT_HDR,
					"Mozilla/5.0 (Linux; U; Android 0.5; en-us) AppleWebKit/522+ (KHTML, like Gecko) Safari/419.3");
		}

		/* Send request and read response */
		readResponse();

	}

	/**
	 * Sends the HTTP request
	 * 
	 * @param request
	 *            The DxHttpRequest to be sent
	 * @param headers
	 *            The HTTP headers to be sent
	 * @throws VOException
	 */
	public void sendRequest(DxHttpRequest request,
			Map<String, List<String>> headers) throws VOException {
		String url = request.getUrl();
		if (url == null) {
			throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
		}
		openConnection(url);

		/* Set method */
		if (request.getMethod() == JniEDxHttpMethod.DX_HTTP_METHOD_GET) {
			try {
				connection.setRequestMethod("GET");
			} catch (ProtocolException e) {
				throw (VOException) new VOException(
						VOStatusCode.ERROR_BAD_ARGUMENTS).initCause(e);
			}
		} else if (request.getMethod() == JniEDxHttpMethod.DX_HTTP_METHOD_POST) {
			try {
				connection.setRequestMethod("POST");
			} catch (ProtocolException e) {
				throw (VOException) new VOException(
						VOStatusCode.ERROR_BAD_ARGUMENTS).initCause(e);
			}
		} else {
			throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
		}

		/* Set headers */
		addRequestHeaders(request);

		if (headers != null && headers.size() > 0) {
			Set<Entry<String, List<String>>> entries = headers.entrySet();
			Iterator<Entry<String, List<String>>> iter = entries.iterator();
			while (iter.hasNext()) {
				Entry<String, List<String>> next = iter.next();
				if (!sentHeaders.containsKey(next.getKey())) {
					String headerValue = JniIDxDataReader
							.concatenateHeaders(next.getValue());
					String headerKey = next.getKey();
					connection.setRequestProperty(next.getKey(), headerValue);
					sentHeaders.put(next.getKey(), 1);
				}
			}
		}

		/* Set default headers if not already set */
		if (!sentHeaders.containsKey(JniCDxJavaHttpAgent.DX_USER_AGENT_HDR)) {
			connection.setRequestProperty(
					JniCDxJavaHttpAgent.DX_USER_AGENT_HDR,
					"Mozilla/5.0 (Linux; U; Android 0.5; en-us) AppleWebKit/522+ (KHTML, like Gecko) Safari/419.3");
		}
		/* Write HTTP body */
		writeBody(request);

		/* Send request and read response */
		readResponse();

	}

	/**
	 * Stores the HTTP authentication credentials
	 * 
	 * @param realm
	 *            The authentication realm
	 * @param username
	 *            The HTTP username
	 * @param password
	 *            The HTTP password
	 */
	public void setHttpCredentials(String realm, String username,
			String password) {
		this.username = username;
		this.password = password;
	}

	/**
	 * Helper to add request headers into a HTTP connection
	 * 
	 * @param req
	 *            The DxHttpRequest containing the headers
	 */
	private void addRequestHeaders(DxHttpRequest req) {
		long nbHeaders = req.getNumOfHeaders();

		// The index is an int compared with a long count, so this assumes fewer than 2^31 headers.
		for (int i = 0; i < nbHeaders; i++) {
			StringBuffer name = new StringBuffer();
			StringBuffer value = new StringBuffer();
			req.getHeaderAt(i, name, value);
			if (!sentHeaders.containsKey(name.toString())) {
				connection.addRequestProperty(name.toString(), value.toString());
				sentHeaders.put(name.toString(), 1);
			}
		}
	}

	/**
	 * Open an HTTP connection
	 * 
	 * @param url
	 *            The host URL
	 * 
	 * @throws VOException
	 */
	private void openConnection(String url) throws VOException {
		// Clearing the old response state first means a failed open does not leave stale results
		// from a previous request.
		responseStream = null;
		responseHeaders = null;
		try {
			URL urlObj = new URL(url);
			// The header tracking is reset per connection, so names from a previous request do not
			// suppress headers on this one.
			sentHeaders = new HashMap<String, Integer>();
			// Use the system HTTP proxy if one is configured
			Context context = DrmHelperUtils.getContext();
			String proxyHost = System.getProperty("http.proxyHost");
			URLConnection urlConnection = null;
			// A proxy is used only when a Context exists and http.proxyHost is set and non-empty.
			if (context == null || proxyHost == null || proxyHost.isEmpty()) {
				urlConnection = urlObj.openConnection(Proxy.NO_PROXY);
			} else {
				String portStr = System.getProperty("http.proxyPort");
				// If http.proxyPort is missing or not numeric, parseInt throws. The catch-all
				// below then reports it as ERROR_BAD_ARGUMENTS.
				int portNumber = Integer.parseInt(portStr);

				if (portNumber != -1) {
					urlConnection = urlObj.openConnection(new Proxy(
							Proxy.Type.HTTP, new InetSocketAddress(proxyHost,
									portNumber)));
				} else {
					urlConnection = urlObj.openConnection(Proxy.NO_PROXY);
				}
			}

			// This cast throws ClassCastException for non-HTTP URLs such as file:, which is also
			// reported as ERROR_BAD_ARGUMENTS.
			connection = (HttpURLConnection) urlConnection;
			connection.setConnectTimeout(connectTimeout);
		} catch (MalformedURLException e) {
			throw (VOException) new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS)
					.initCause(e);
		} catch (SSLHandshakeException e) {
			throw (VOException) new VOException(
					VOStatusCode.ERROR_NETWORK_COMMUNICATION_SSL_FAILURE)
					.initCause(e);
		} catch (IOException e) {
			throw (VOException) new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS)
					.initCause(e);
		} catch (Exception e) {
			throw (VOException) new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS)
					.initCause(e);
		}
	}
}
