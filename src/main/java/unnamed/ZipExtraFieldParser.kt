/*
 * Reads one ZIP extra field from a BufferedSource and stores timestamps in three shared refs. The
 * mode picks the field type, and each public constructor sets a mode. Fields with a header the
 * mode does not handle are skipped without reading. Size checks happen before the timestamps are
 * read, so bytes are consumed only after the declared size is confirmed.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okio.BufferedSource

/**
 * In mode 0 the parser reads the extended timestamp field; in mode 1 it reads the NTFS field.
 */
public class ZipExtraFieldParser private constructor(
    private val source: BufferedSource,
    private val createTime: Ref.ObjectRef<Any?>,
    private val modifyTime: Ref.ObjectRef<Any?>,
    private val accessTime: Ref.ObjectRef<Any?>,

    private val mode: Int
) : (Any?, Any?) -> Any? {

    // Parses the NTFS extra field
    public constructor(
        createTime: Ref.ObjectRef<Any?>,
        source: BufferedSource,
        modifyTime: Ref.ObjectRef<Any?>,
        accessTime: Ref.ObjectRef<Any?>
    ) : this(source, createTime, modifyTime, accessTime, 1)

    // Parses the extended timestamp extra field
    public constructor(
        source: BufferedSource,
        createTime: Ref.ObjectRef<Any?>,
        modifyTime: Ref.ObjectRef<Any?>,
        accessTime: Ref.ObjectRef<Any?>
    ) : this(source, createTime, modifyTime, accessTime, 0)

    /**
     * The first argument is the header id and the second is the field's data size in bytes.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        val headerId = p1 as Int
        val dataSize = p2 as Long
        // The loop never repeats: every path ends in a break or a return on its first pass.
        while (true) {
            if (mode == 0) {
                // Only header 21589 is handled in this mode.
                if (headerId != 21589) {
                    return Unit
                }
                if (dataSize < 1L) {
                    MiscHelpers.throwIoException("bad zip: extended timestamp extra too short")
                    return null
                }
                // The flag byte is read first; only its low three bits are tested.
                val flags = source.readByte().toInt()
                val hasModificationTime = (flags and 1) == 1
                val hasAccessTime = (flags and 2) == 2
                val hasCreationTime = (flags and 4) == 4
                var minimumSize = 1L
                if (hasModificationTime) {
                    minimumSize = 5L
                }
                // Each set flag adds one 4-byte little-endian int to the required size. Example:
                // with flags 5 (bits 1 and 4), the minimum is 5 and then 9, so the data size must
                // be at least 9.
                val readBytes = if (hasAccessTime) minimumSize + 4L else minimumSize
                val requiredSize = if (hasCreationTime) readBytes + 4L else readBytes
                if (dataSize < requiredSize) {
                    MiscHelpers.throwIoException("bad zip: extended timestamp extra too short")
                    return null
                }
                if (hasModificationTime) {
                    // Flag bit 1 fills createTime, bit 2 fills modifyTime and bit 4 fills
                    // accessTime, each as an Int.
                    createTime.element = source.readIntLe()
                }
                if (hasAccessTime) {
                    modifyTime.element = source.readIntLe()
                }
                if (hasCreationTime) {
                    accessTime.element = source.readIntLe()
                }
                break
            }
            if (headerId != 1) {
                return Unit
            }
            // A non-null createTime counts as an earlier tag 0x0001.
            if (this.createTime.element != null) {
                MiscHelpers.throwIoException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                return null
            }
            // The size must be exactly 24 bytes: three 8-byte little-endian Longs.
            if (dataSize != 24L) {
                MiscHelpers.throwIoException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                return null
            }
            this.createTime.element = source.readLongLe()
            this.modifyTime.element = source.readLongLe()
            this.accessTime.element = source.readLongLe()
            break
        }
        return Unit
    }
}
