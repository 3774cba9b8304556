/*
 * Defines a closed set of three approval states as EMF enumerator objects, each pairing an int
 * code with a name and a literal string. The private constructor makes the three literal
 * singletons the only instances, so they can be compared by identity. Three static lookups map a
 * literal string, a name or an int code back to one of these singletons, and each returns null
 * when nothing matches.
 */
package com.ibm.epm.timesheet.component.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

// EETC Approval States
final public class EETCApprovalEnum extends AbstractEnumerator
{
	/**
	 * The codes 1 to 3 are the switch keys in get(int); any other value, such as 0, yields null.
	 */
	public static final int APPROVED = 1;
	public static final int SUBMITTED = 2;
	public static final int REJECTED = 3;
	
	public static final EETCApprovalEnum APPROVED_LITERAL = new EETCApprovalEnum(APPROVED, "Approved", "Approved");
	public static final EETCApprovalEnum SUBMITTED_LITERAL = new EETCApprovalEnum(SUBMITTED, "Submitted", "Submitted");
	public static final EETCApprovalEnum REJECTED_LITERAL = new EETCApprovalEnum(REJECTED, "Rejected", "Rejected");
	
	private static final EETCApprovalEnum[] VALUES_ARRAY = new EETCApprovalEnum[]
	    {
		    APPROVED_LITERAL,
		    SUBMITTED_LITERAL,
		    REJECTED_LITERAL
	    };
	
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	/**
	 * Returns the EETCApprovalEnum literal with the specified literal value.
	 */
	public static EETCApprovalEnum get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			EETCApprovalEnum result = VALUES_ARRAY[i];
			// A null literal matches no entry, so the loop ends and the method returns null.
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the EETCApprovalEnum literal with the specified name.
	 */
	public static EETCApprovalEnum getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			EETCApprovalEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the EETCApprovalEnum literal with the specified value.
	 */
	public static EETCApprovalEnum get(int value)
	{
		switch (value)
		{
			case APPROVED:
				return APPROVED_LITERAL;
			case SUBMITTED:
				return SUBMITTED_LITERAL;
			case REJECTED:
				return REJECTED_LITERAL;
		}
		return null;
	}


	private EETCApprovalEnum(int value, String name, String literal)
	{
		super(value, name, literal);
	}

}
