/*
 * Lays out a binary table of resource entries in memory and writes it to a stream. The constructor
 * wraps each entry's value in a block, builds one offset per index and sizes the header from
 * getTotalSize. writeTo emits the header, a version byte with three zero bytes, the entry count,
 * an entries start, the config, the offsets, then the blocks.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;

public final class ResourceTableWriter {

  private static final byte CONFIG_SIZE = 64;
  private static final short HEADER_SIZE = 84;
  private static final int OFFSET_NO_ENTRY = -1;
  private final byte[] config;
  private final int entryCount;
  private final ResourceEntryBlock[] resEntries;
  private final int[] offsetTable;
  private final ResourceTableHeader header;

  public ResourceTableWriter(
      List<ResourceEntry> reEntries, HashSet<Short> refEntries, int totalEntryCount) {
    this.entryCount = totalEntryCount;
    config = new byte[CONFIG_SIZE];
    // The 64-byte config records its own size in its first byte; the rest stays zero.
    config[0] = CONFIG_SIZE;

    resEntries = new ResourceEntryBlock[reEntries.size()];
    for (int i = 0; i < reEntries.size(); i++) {
      ResourceEntry entry = reEntries.get(i);
      resEntries[i] = new ResourceEntryBlock(i, ResourceEntry.getValue(entry));
    }

    offsetTable = new int[totalEntryCount];
    int c = 0;
    // The index is a short so that contains boxes it to Short and can match the set; an int would
    // box to Integer and never match. Referenced indices get offsets 16 apart: with 4 entries and
    // refs {1, 3}, the table is -1, 0, -1, 16.
    for (short i = 0; i < totalEntryCount; i++) {
      if (refEntries.contains(i)) {
        offsetTable[i] = c;
        c += 16;
      } else {
        offsetTable[i] = OFFSET_NO_ENTRY;
      }
    }

    header = new ResourceTableHeader(getTotalSize(), (short) 513, HEADER_SIZE);
  }

  public final int getTotalSize() {
    // Example: 4 offsets and 2 blocks give 84 + 16 + 32 = 132 bytes.
    return HEADER_SIZE + (offsetTable.length * 4) + (resEntries.length
        * 16);
  }

  public final void writeTo(ByteArrayOutputStream stream) throws IOException {
    header.writeTo(stream);
    byte id = ByteUtils.getVersion();
    stream
        .write(new byte[]{id, 0, 0, 0});
    stream.write(ByteUtils.intToBytes(entryCount));
    // With 4 offsets this writes 84 + 16 = 100.
    stream.write(ByteUtils.intToBytes(HEADER_SIZE + offsetTable.length * 4));
    stream.write(config);
    for (int offset : offsetTable) {
      stream.write(ByteUtils.intToBytes(offset));
    }
    for (ResourceEntryBlock entryBlock : resEntries) {
      entryBlock.writeTo(stream);
    }
  }
}
