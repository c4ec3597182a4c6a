package com.telvanex.drm.impl;

import com.telvanex.exceptions.VOException;

import java.util.List;
import java.util.Map;

/**
 * HTTP agent used by the native DRM library; the public method names are
 * looked up by the native code.
 */
class JniCDxJniHttpAgent {

	/** The body response of Http request */
	private byte[] body = null;

	/** The Https response of Http request */
	private JniCDxHttpResponse response = null;

	/**
	 * Constructor
	 */
	public JniCDxJniHttpAgent() {
	}

	/**
	 * Returns the value of the corresponding header name of the HTTP response
	 * 
	 * @param name
	 *            The name of the header
	 * @return The value of the header if present, null otherwise
	 */
	public String m2yugdva7tpoe4A10(String name) {
		// Every accessor returns null or 0 until m2yugdva7tpoe4A8 has built a response.
		if (response == null)
			return null;
		for (int i = 0, len = response.getNumOfHttpHeaders(); i < len; i++) {
			Map.Entry<String, List<String>> header = response.getHeaderAtIndex(i);

			String key = header.getKey();

			if (key != null) {
				if (key.equals(name) == true) {
					// The name match is case-sensitive and returns only the first value of a
					// multi-valued header.
					return header.getValue().get(0);
				}
			}
		}

		return null;

	}

	/**
	 * Returns the number of HTTP headers in the HTTP response
	 * 
	 * @return The number of HTTP headers
	 */
	public int m2yugdva7tpoe4A11() {
		if (response == null)
			return 0;
		return response.getNumOfHttpHeaders();
	}

	/**
	 * Returns the HTTP header value at a given index
	 * 
	 * @param index
	 *            The position of the header to fetch
	 * @return The value of the header if present
	 */
	public String m2yugdva7tpoe4A12(int index) {
		if (response == null)
			return null;

		// Negative indexes are not checked here and are passed to getHeaderAtIndex as they are.
		if (index >= response.getNumOfHttpHeaders())
			return null;

		return response.getHeaderAtIndex(index).getValue().get(0);
	}

	/**
	 * Returns the HTTP response body
	 * 
	 * @return The body
	 */
	public byte[] m2yugdva7tpoe4A13() {
		return body;
	}

	/**
	 * Returns the HTTP header name at a given index
	 * 
	 * @param index
	 *            The position of the header to fetch
	 * @return The name of the header if present
	 */
	public String m2yugdva7tpoe4A22(int index) {

		if (response == null)
			return null;

		if (index >= response.getNumOfHttpHeaders())
			return null;

		return response.getHeaderAtIndex(index).getKey();
	}

	/**
	 * Performs an HTTP request
	 * 
	 * @param req
	 *            Http request data
	 * @return The status code returned by Http request
	 */
	public JniECspDrmStatus m2yugdva7tpoe4A8(byte[][] req) throws VOException {
		// The 60000 ms value is the connect timeout. Failures during init are mapped to native
		// status codes, not thrown.
		DxHttpRequest request = new DxHttpRequest(req);
		JniHttpDataReaderJni dataReader = new JniHttpDataReaderJni(request,
				request.getHeaders(), 60000);

		try {
			dataReader.init(request.getHeaders());
		} catch (VOException e) {
			switch (e.getStatus()) {
			case ERROR_BAD_ARGUMENTS:
				return JniECspDrmStatus.CSP_ERROR_BAD_ARGUMENTS;
			case ERROR_NETWORK_COMMUNICATION_FAILURE:
				return JniECspDrmStatus.CSP_ERROR_COMMUNICATION_FAILURE;
			case ERROR_NETWORK_NO_INTERNET_CONNECTION:
				return JniECspDrmStatus.CSP_ERROR_NO_INTERNET_CONNECTION;
			case ERROR_NETWORK_SERVER_NOT_REACHABLE:
				return JniECspDrmStatus.CSP_ERROR_CANNOT_CONNECT_TO_SERVER;
			case ERROR_NETWORK_COMMUNICATION_SSL_FAILURE:
				return JniECspDrmStatus.CSP_ERROR_COMMUNICATION_SSL_FAILURE;
			default:
				return JniECspDrmStatus.CSP_ERROR_GENERAL_FAILURE;
			}
		}

		// The response is replaced before it is initialised, so after a failure here the header
		// accessors see the new, partly built response.
		this.response = (new JniCDxHttpResponse());
		try {
			response.initwithHttpReader(dataReader);
		} catch (VOException ex) {
			return JniECspDrmStatus.CSP_ERROR_COMMUNICATION_FAILURE;
		}

		int bodySize = response.GetHttpBodySize();
		// When the body is empty, the previous body array is cleared.
		body = null;
		if (bodySize > 0) {
			body = new byte[bodySize];
			response.ReadHttpBody(body);
		}

		// The reader is closed only on the success path. The early returns above leave it to
		// finalize.
		dataReader.close();
		return JniECspDrmStatus.CSP_DRM_SUCCESS;
	}

	/**
	 * Returns the HTTP result of the HTTP Response
	 * 
	 * @return The result code
	 */
	public int m2yugdva7tpoe4A9() {
		if (response == null)
			return 0;
		return response.getHttpResult();
	}
}
