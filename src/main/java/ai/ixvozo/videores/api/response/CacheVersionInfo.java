/*
 * Pairs an id with a primitive long deadLine, which starts at zero, not null.
 */
package ai.ixvozo.videores.api.response;

public class CacheVersionInfo {

    public String id;
    public long deadLine;
}
