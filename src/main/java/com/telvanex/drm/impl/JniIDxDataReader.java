package com.telvanex.drm.impl;

import ai.ixvozo.account.fragment.accountDetails.AccountDetailsStringUtil;

import com.telvanex.exceptions.VOException;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

abstract class JniIDxDataReader {

	/**
	 * Constructor
	 */
	public JniIDxDataReader() {
	}

	/**
	 * Joins header values with ';'
	 */
	public static String concatenateHeaders(List<String> headerValue) {
		// The values are joined with ";" and no space. For example, ["a","b","c"] gives "a;b;c",
		// and an empty list gives "".
		String URL = new String("");
		Iterator<String> iter = headerValue.iterator();
		if (!iter.hasNext()) {
			return URL;
		}
		StringBuilder builder = new StringBuilder();
		while (true) {
			// Each pass rebuilds the builder from the text so far, then appends the separator and
			// the next value.
			URL = builder.append(URL).append(iter.next()).toString();
			if (!iter.hasNext()) {
				break;
			}
			builder = AccountDetailsStringUtil.startBuilder(URL);
			URL = ";";
		}
		return URL;
	}

	/**
	 * Closes the data reader
	 */
	public abstract void close();

	/**
	 * @return The HTTP content stream
	 */
	public abstract InputStream getDataStream();

	/**
	 * Returns the HTTP headers
	 * 
	 * @return The headers
	 */
	public abstract Map<String, List<String>> getHeaders();

	/**
	 * Returns an HTTP header value given its name
	 * 
	 * @param name
	 *            The name of the header
	 * @return The value of the header
	 */
	public String getHeaderByName(String name) {
		// A null name is rejected with IllegalStateException, not with a null return.
		if (name == null) {
			throw new IllegalStateException();
		}

		String result = null;
		List<String> header = getHeaders().get(name);
		if (header != null)
			return concatenateHeaders(header);
		return result;
	}

	/**
	 * Returns the HTTP host
	 * 
	 * @return The host
	 */
	public String getHost() {
		return null;
	}

	/**
	 * Returns the HTTP result of the request
	 * 
	 * @return The result
	 */
	public int getHttpResult() {
		// By default the result is 200 for readers that perform no HTTP exchange.
		return 200;
	}

	/**
	 * @return the mime-type of this content
	 */
	public abstract String getMimeType();

	/**
	 * Returns the Realm used for HTTP authentication
	 * 
	 * @return The realm
	 */
	public String getRealm() {
		return null;
	}

	/**
	 * Initializes this DataReader.
	 * 
	 * @param headers
	 *            The additional headers to send
	 * @throws VOException
	 *             Initialization failure
	 */
	public abstract void init(Map<String, List<String>> headers)
			throws VOException;

}
