/*
 * Wraps a list of ACL entries as a java.nio FileAttribute named "acl:acl", so it can be passed
 * when a file is created; value() returns the stored list itself.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.nio.file.attribute.FileAttribute;

public final class AclFileAttribute implements FileAttribute {
    public final ImmutableList aclEntries;

    public AclFileAttribute(ImmutableList immutableList) {
        this.aclEntries = immutableList;
    }

    @Override // java.nio.file.attribute.FileAttribute
    public final String name() {
        return "acl:acl";
    }

    @Override // java.nio.file.attribute.FileAttribute
    public final Object value() {
        return this.aclEntries;
    }
}
