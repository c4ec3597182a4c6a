/*
 * Sets the lowest SSL/TLS protocol that HttpsURLConnection may use by swapping its process-wide
 * default socket factory. The static block saves the platform's default factory and sets
 * minVersion to DEFAULT. setMinSSLVersion then either puts that saved factory back or installs a
 * VersionedSocketFactory, and records the new minimum only after that succeeds.
 * VersionedSocketFactory passes every socket request to an SSLContext-built factory and narrows
 * each returned SSLSocket to the chosen protocol and newer ones. Two helpers map between the enum
 * and protocol-name strings.
 */
package com.telvanex.common;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class VOSSLManager
{
    /**
     * Captured once at class load, before any change, so that choosing DEFAULT can undo a custom
     * factory.
     */
    private static SSLSocketFactory defaultSocketFactory;
    /**
     * Changes only after applySSLVersion returns without throwing, so it names the last minimum
     * that was installed.
     */
    private static VOSSLVersion minVersion;

    /**
     * Each constant maps to exactly one name in getSSLProtocolFromVersion, and
     * getSSLVersionFromString maps that name back to the same constant.
     */
    public enum VOSSLVersion {
        VO_SSL_VERSION_DEFAULT,
        VO_SSL_VERSION_SSLv2,
        VO_SSL_VERSION_SSLv3,
        VO_SSL_VERSION_TLSv1_0,
        VO_SSL_VERSION_TLSv1_1,
        VO_SSL_VERSION_TLSv1_2,
        VO_SSL_VERSION_TLSv1_3
    }

    public static final class VersionedSocketFactory
            extends SSLSocketFactory {

        private SSLSocketFactory delegate;
        private String protocols[];

        public VersionedSocketFactory(
                VOSSLVersion ver
        )
                throws
                KeyManagementException,
                NoSuchAlgorithmException
        {
            SSLContext ctx = SSLContext.getInstance(getSSLProtocolFromVersion(ver));
            // Null key managers, trust managers and random source make SSLContext.init use the
            // installed default providers for each.
            ctx.init(
                    null,  // km
                    null,  // tm
                    null   // random
            );
            delegate = ctx.getSocketFactory();

            // enable the requested version and every newer one
            List<String> protolList = new ArrayList<String>();
            // The entry case is the requested version, and every later case adds one more name
            // until the break. For example, TLSv1_1 gives {TLSv1.1, TLSv1.2, TLSv1.3}. SSLv2
            // enters where SSLv3 does, so the name SSLv2 is never listed, and DEFAULT starts the
            // list at TLSv1.
            switch (ver)
            {
                case VO_SSL_VERSION_SSLv2:
                case VO_SSL_VERSION_SSLv3: protolList.add("SSLv3");
                case VO_SSL_VERSION_TLSv1_0:
                case VO_SSL_VERSION_DEFAULT: protolList.add("TLSv1");
                case VO_SSL_VERSION_TLSv1_1: protolList.add("TLSv1.1");
                case VO_SSL_VERSION_TLSv1_2: protolList.add("TLSv1.2");
                case VO_SSL_VERSION_TLSv1_3: protolList.add("TLSv1.3");
                    break;
            }

            protocols = new String[protolList.size()];
            protolList.toArray(protocols);
        }

        private Socket applyProtocols(
                final Socket s
        ) {
            // Null and non-SSL sockets pass through unchanged. If the platform does not support a
            // listed name, setEnabledProtocols throws IllegalArgumentException and socket creation
            // fails.
            if (   s != null
                    && s instanceof SSLSocket ) {
                ((SSLSocket) s).setEnabledProtocols(protocols);
            }
            return s;
        }

        @Override
        public Socket createSocket() throws IOException
        {
            // Every createSocket overload goes through applyProtocols, so no socket reaches the
            // caller with the delegate's wider protocol set.
            return applyProtocols(delegate.createSocket());
        }

        /**
         * Cipher suites are not narrowed; only the protocol versions are restricted.
         */
        @Override
        public String[] getDefaultCipherSuites()
        {
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites()
        {
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(
                String arg0,
                int arg1
        ) throws IOException,
                UnknownHostException
        {
            return applyProtocols(delegate.createSocket(arg0, arg1));
        }

        @Override
        public Socket createSocket(
                String arg0,
                int arg1,
                InetAddress arg2,
                int arg3
        ) throws IOException,
                UnknownHostException
        {
            return applyProtocols(delegate.createSocket(arg0, arg1, arg2, arg3));
        }

        @Override
        public Socket createSocket(
                InetAddress arg0,
                int arg1
        ) throws IOException
        {
            return applyProtocols(delegate.createSocket(arg0, arg1));
        }

        @Override
        public Socket createSocket(
                InetAddress arg0,
                int arg1,
                InetAddress arg2,
                int arg3
        ) throws IOException
        {
            return applyProtocols(delegate.createSocket(arg0, arg1, arg2, arg3));
        }

        /**
         * Layers TLS over an already connected socket, and the resulting SSL socket is narrowed
         * like the others.
         */
        @Override
        public Socket createSocket(
                Socket arg0,
                String arg1,
                int arg2,
                boolean arg3
        ) throws IOException
        {
            return applyProtocols(delegate.createSocket(arg0, arg1, arg2, arg3));
        }

    }

    static
    {
        synchronized(VOSSLManager.class)
        {
            // If getting the default factory throws, the empty catch leaves both fields at their
            // null defaults.
            try
            {
                defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
                minVersion = VOSSLVersion.VO_SSL_VERSION_DEFAULT;
            }
            catch (Exception ex)
            {
            }
        }
    }

    public static VOSSLVersion getMinSSLVersion()
    {
        return minVersion;
    }

    public static void setMinSSLVersion(VOSSLVersion version) throws VOException
    {
        // Runs before the assignment, so a VOException leaves minVersion at its previous value.
        applySSLVersion(version);

        minVersion = version;
    }

    private static void applySSLVersion(VOSSLVersion version) throws VOException
    {
        try
        {
            if (version == VOSSLVersion.VO_SSL_VERSION_DEFAULT)
            {
                HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory);
            }
            else
            {
                // Affects HttpsURLConnection instances created after this call, not connections
                // that already exist.
                SSLSocketFactory socketFactory = new VersionedSocketFactory(version);
                HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory);
            }
        }
        catch (NoSuchAlgorithmException ex)
        {
            // Raised when SSLContext.getInstance does not know the protocol name; any other
            // failure, including KeyManagementException from init, becomes a general failure.
            throw new VOException(VOStatusCode.ERROR_NOT_SUPPORTED, "NoSuchAlgorithmException caught");
        }
        catch (Exception ex) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE, "Exception caught");
        }
    }

    public static String getSSLProtocolFromVersion(VOSSLManager.VOSSLVersion version)
    {
        String protocol = "DEFAULT";
        switch (version)
        {
            // The default label shares the DEFAULT branch, so any constant without its own case
            // maps to "DEFAULT".
            default:
            case VO_SSL_VERSION_DEFAULT: protocol = "DEFAULT"; break;
            case VO_SSL_VERSION_SSLv2: protocol = "SSLv2"; break;
            case VO_SSL_VERSION_SSLv3: protocol = "SSLv3"; break;
            case VO_SSL_VERSION_TLSv1_0: protocol = "TLSv1"; break;
            case VO_SSL_VERSION_TLSv1_1: protocol = "TLSv1.1"; break;
            case VO_SSL_VERSION_TLSv1_2: protocol = "TLSv1.2"; break;
            case VO_SSL_VERSION_TLSv1_3: protocol = "TLSv1.3"; break;
        }
        return protocol;
    }

    /**
     * Matching is exact and case-sensitive, so an unknown string such as "tlsv1.2" falls to
     * DEFAULT. A null protocol throws NullPointerException from the string switch.
     */
    public static VOSSLManager.VOSSLVersion getSSLVersionFromString(String protocol)
    {
        VOSSLManager.VOSSLVersion version = VOSSLManager.VOSSLVersion.VO_SSL_VERSION_DEFAULT;
        switch (protocol)
        {
            default:
            case "DEFAULT": version = VOSSLManager.VOSSLVersion.VO_SSL_VERSION_DEFAULT; break;
            case "SSLv2": version = VOSSLManager.VOSSLVersion.VO_SSL_VERSION_SSLv2; break;
            case "SSLv3": version = VOSSLManager.VOSSLVersion.VO_SSL_VERSION_SSLv3; break;
            case "TLSv1": version = VOSSLManager.VOSSLVersion.VO_SSL_VERSION_TLSv1_0; break;
            case "TLSv1.1": version = VOSSLManager.VOSSLVersion.VO_SSL_VERSION_TLSv1_1; break;
            case "TLSv1.2": version = VOSSLManager.VOSSLVersion.VO_SSL_VERSION_TLSv1_2; break;
            case "TLSv1.3": version = VOSSLManager.VOSSLVersion.VO_SSL_VERSION_TLSv1_3; break;
        }
        return version;
    }
}
