// Stand-in for the host team server: thrown when a property of an immutable item is changed.
package com.ibm.team.repository.common.internal;

public class ImmutablePropertyException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ImmutablePropertyException(String message) {
        super(message);
    }
}
