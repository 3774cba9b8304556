// Stand-in for the host team server: the repository's 128-bit ids, written "_" + 22 base64url chars.
package com.ibm.team.repository.common;

import java.security.SecureRandom;
import java.util.Base64;

public final class UUID implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String value;

    private UUID(String value) {
        this.value = value;
    }

    public static UUID generate() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return new UUID("_" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes));
    }

    /** Parses the string form; throws IllegalArgumentException for anything else. */
    public static UUID valueOf(String value) {
        if (value == null || value.length() != 23 || value.charAt(0) != '_')
            throw new IllegalArgumentException("Invalid UUID: " + value);
        Base64.getUrlDecoder().decode(value.substring(1));
        return new UUID(value);
    }

    public String getUuidValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof UUID && ((UUID) obj).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
