/*
 * Three fixed time-unit instances; the private constructor allows no others, so compare them by
 * identity.
 */
package com.ibm.epm.criticalPath.internal;

public class UnitOfTime
{
    private UnitOfTime()
    {
    };

    public static final UnitOfTime DAY = new UnitOfTime();
    public static final UnitOfTime HOUR = new UnitOfTime();
    public static final UnitOfTime MINUTE = new UnitOfTime();
}
