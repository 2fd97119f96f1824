package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Writes a package chunk followed by the type string pool, the key string pool and one type spec
 * chunk. The offsets written are only valid if the chunks follow each other in exactly this order.
 */
public final class ResourceTableWriter2 {

    // Header + package info
    private static final short HEADER_SIZE = 288;

    private final TypeSpecChunk typeSpecChunk;

    // Chunk header
    private final ResourceTableHeader header;

    private final PackageInfo packageInfo;
    /**
     * Names longer than this are truncated, and shorter ones are padded with '\0' up to this
     * count.
     */
    private static final int PACKAGE_NAME_MAX_LENGTH = 128;

    // String pool with the names of the resource types
    private final StringPoolChunk typeStrings;

    // String pool with the key names of all the resources
    private final StringPoolChunk keyStrings;

    public ResourceTableWriter2(PackageInfo packageInfo, List resources) {
        this.packageInfo = packageInfo;
        this.typeStrings =
                new StringPoolChunk(
                        false,
                        "?1", "?2", "?3", "?4", "?5",
                        "color");
        // Keys follow the order of resources. An empty list gives an empty key pool.
        String[] resourcesKeys = new String[resources.size()];
        for (int i = 0; i < resources.size(); i++) {
            resourcesKeys[i] = ResourceEntry.getName((ResourceEntry) resources.get(i));
        }
        keyStrings = new StringPoolChunk(true, resourcesKeys);
        typeSpecChunk = new TypeSpecChunk(resources);
        // The header is built last because computeSize reads all three chunks. Built earlier, it
        // would hit null fields.
        header =
                new ResourceTableHeader(
                        computeSize(), (short) 512, ResourceTableWriter2.HEADER_SIZE);
    }

    public final int computeSize() {
        // The total is 288 plus the three chunk sizes. For example, pools of 100 and 60 bytes and
        // a 40-byte type spec give 488.
        return HEADER_SIZE + typeStrings.computeSize() + keyStrings.computeSize() + typeSpecChunk.computeSize();
    }

    public final void writeTo(ByteArrayOutputStream out) throws IOException {
        header.writeTo(out);
        // id of the package
        out.write(ByteUtils.intToBytes(PackageInfo.getId(packageInfo)));
        // package name
        char[] packageName = PackageInfo.getName(packageInfo).toCharArray();
        for (int i = 0; i < PACKAGE_NAME_MAX_LENGTH; i++) {
            if (i < packageName.length) {
                out.write(ByteUtils.charToBytes(packageName[i]));
            } else {
                // Pad with null characters until fixed length
                out.write(ByteUtils.charToBytes('\0'));
            }
        }
        // type strings offset
        out.write(ByteUtils.intToBytes(HEADER_SIZE));
        // last public type
        out.write(ByteUtils.intToBytes(0));
        // key strings offset
        out.write(ByteUtils.intToBytes(HEADER_SIZE + typeStrings.computeSize()));
        // last public key
        out.write(ByteUtils.intToBytes(0));
        // type ID offset
        out.write(ByteUtils.intToBytes(0));

        // Chunks follow the package chunk
        typeStrings.writeTo(out);
        // The write order must match the offsets written above.
        keyStrings.writeTo(out);
        // Write out all the resources as a single chunk
        typeSpecChunk.writeTo(out);
    }
}
