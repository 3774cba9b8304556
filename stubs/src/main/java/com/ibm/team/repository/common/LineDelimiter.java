// Stand-in for the host team server: how stored text content converts its line delimiters.
package com.ibm.team.repository.common;

public enum LineDelimiter {
    /** Store the bytes as they are. */
    LINE_DELIMITER_NONE
}
