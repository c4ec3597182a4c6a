package com.telvanex.drm.impl;

import android.net.Uri;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A reader for one HTTP exchange. It is either a plain GET of a URL or a DxHttpRequest. init
 * performs the exchange, and the getters report its result.
 */
class JniHttpDataReaderJni extends JniIDxDataReader {

	/** The URL */
	private String url;

	/** The HTTP result code */
	private int httpResult;

	/** The Http request */
	private DxHttpRequest request;

	/** The connection agent */
	private JniCDxJavaHttpAgent agent;

	/** The authentication realm */
	private String realm;

	/** The HTTP username */
	private String username;

	/** The HTTP password */
	private String password;

	/** The headers sent with the HTTP request */
	private Map<String, List<String>> requestHeaders;

	/** The connection timeout */
	private int connectTimeout;

	/**
	 * Constructor
	 * 
	 * @param uri
	 *            The host URL
	 * @param connectTimeout
	 *            The timeout period in milliseconds
	 */
	public JniHttpDataReaderJni(Uri uri, int connectTimeout) {
		this.url = uri.toString();
		this.httpResult = 0;
		this.request = null;
		this.requestHeaders = new HashMap<String, List<String>>();
		this.connectTimeout = connectTimeout;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void close() {
		if (agent != null)
			agent.closeResponse();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void finalize() {
		close();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public InputStream getDataStream() {
		// getDataStream, getHeaders, getHost and getRealm assume init has created the agent.
		// Before that they throw NullPointerException.
		return agent.getResponseBody();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, List<String>> getHeaders() {
		return agent.getResponseHeaders();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getHost() {
		return agent.getHost();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getHttpResult() {
		return httpResult;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getMimeType() {
		if (agent == null)
			return null;

		// The lookup is an exact-case key match, so a server sending "content-type" gives null.
		return this.getHeaderByName("Content-Type");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getRealm() {
		return agent.getRealm();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init(Map<String, List<String>> headers) throws VOException {
		agent = new JniCDxJavaHttpAgent(connectTimeout);
		try {
			if (password != null && username != null) {
				agent.setHttpCredentials(realm, username, password);
			}
			if (headers != null) {
				// Headers passed to init are merged over those given to the constructor.
				// Same-named keys are replaced by the init value.
				requestHeaders.putAll(headers);
			}

			// When both a URL and a request object are set, the URL wins.
			if (url != null) {
				agent.getUrl(url, requestHeaders);
			} else if (request != null) {
				agent.sendRequest(request, requestHeaders);
			} else {
				throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
			}
		} catch(IllegalArgumentException e){
			throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
		}
		// The result is copied so getHttpResult still works after close.
		this.httpResult = agent.getHttpResult();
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
		this.realm = realm;
	}

	/**
	 * Constructor
	 * 
	 * @param req
	 *            The DxHttpRequest to be sent as an HTTP request
	 * @param headers
	 *            The sent headers
	 * @param connectTimeout
	 *            the timeout period in milliseconds
	 */
	public JniHttpDataReaderJni(DxHttpRequest req,
			Map<String, List<String>> headers, int connectTimeout) {
		this.request = req;
		this.httpResult = 0;
		// This constructor requires a non-null headers map, because the HashMap copy constructor
		// throws on null.
		this.requestHeaders = new HashMap<String, List<String>>(headers);
		this.connectTimeout = connectTimeout;
	}

}
