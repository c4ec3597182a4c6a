/*
 * Plain holder pairing an SSL socket factory with its X509 trust manager; both public fields start
 * null.
 */
package ai.ixvozo.commonlib.api;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SSLParams {
  public SSLSocketFactory sSLSocketFactory;
  public X509TrustManager trustManager;
}
