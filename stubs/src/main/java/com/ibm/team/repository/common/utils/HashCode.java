// Stand-in for the host team server: the hash of stored content (SHA-256 of its bytes).
package com.ibm.team.repository.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HexFormat;

public final class HashCode {
    private final byte[] hash;

    private HashCode(byte[] hash) {
        this.hash = hash;
    }

    /** Reads the stream to its end and hashes what it read. */
    public static HashCode createHashCode(InputStream in) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1;)
            digest.update(buffer, 0, n);
        return new HashCode(digest.digest());
    }

    public boolean equals(Object obj) {
        return obj instanceof HashCode && Arrays.equals(((HashCode) obj).hash, hash);
    }

    public int hashCode() {
        return Arrays.hashCode(hash);
    }

    public String toString() {
        return HexFormat.of().formatHex(hash);
    }
}
