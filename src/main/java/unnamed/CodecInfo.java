/*
 * Holds a codec name and its capability list in two final references. equals compares both fields
 * through EqualityUtils.areEqual, and hashCode and toString are built from the same two fields.
 */
package unnamed;

import java.util.List;

public final class CodecInfo {
    public final String name;
    public final List<String> capabilities;

    public CodecInfo(String name, List<String> capabilities) {
        this.name = name;
        this.capabilities = capabilities;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CodecInfo)) {
            return false;
        } else {
            CodecInfo that = (CodecInfo)other;
            if (!EqualityUtils.areEqual(this.name, that.name)) {
                return false;
            } else {
                return EqualityUtils.areEqual(this.capabilities, that.capabilities);
            }
        }
    }

    @Override
    public int hashCode() {
        // This calls hashCode on both fields directly, so both must be non-null. For example, name
        // "a" (hash 97) with an empty list (hash 1 under the List contract) gives 97 * 31 + 1 =
        // 3008.
        int result = this.name.hashCode();
        result = result * 31 + this.capabilities.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MediaCodecInfo(name=" + this.name + ", capabilities=" + this.capabilities + ')';
    }
}
