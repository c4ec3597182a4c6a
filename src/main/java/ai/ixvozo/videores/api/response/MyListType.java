/*
 * Maps each list kind to an int code stored in type; DOWNLOAD carries 0.
 */
package ai.ixvozo.videores.api.response;

public enum MyListType {
    DOWNLOAD(0);
    public int type;

    MyListType(int type) {
        this.type = type;
    }
}
