/*
 * Three string keys and a port number, shared as constants by implementers.
 */
package app.analytics;

public interface DownloadKeys {
    String mediaUrlKey = "media_url_download";
    String mediaIdKey = "media_id_download";
    String uriKey = "uri_download";
    int downloadPort = 8889;
}
