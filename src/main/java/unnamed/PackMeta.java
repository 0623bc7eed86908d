package unnamed;

/** The meta file beside a part file: which URL it came from, its full length and its validator. */
public final class PackMeta {
    public final String urlHash;
    public final long totalLength;
    /** ETag or Last-Modified, sent back as If-Range; "" when the server gave neither. */
    public final String entityTag;

    public PackMeta(String urlHash, long totalLength, String entityTag) {
        this.urlHash = urlHash;
        this.totalLength = totalLength;
        this.entityTag = entityTag;
    }
}
