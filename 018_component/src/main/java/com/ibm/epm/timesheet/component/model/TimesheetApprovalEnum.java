package com.ibm.epm.timesheet.component.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Enumeration for the Timesheet states
 */
final public class TimesheetApprovalEnum extends AbstractEnumerator
{
	/**
	 * The '<em><b>Unsubmitted</b></em>' literal value.
	 */
	public static final int UNSUBMITTED = 1;

	/**
	 * The '<em><b>New</b></em>' literal value.
	 */
	public static final int NEW = 2;
	
	/**
	 * The '<em><b>Submitted</b></em>' literal value.
	 */
	public static final int SUBMITTED = 3;

	/**
	 * The '<em><b>Approved</b></em>' literal value.
	 */
	public static final int APPROVED = 4;
	
	/**
	 * The '<em><b>Rejected</b></em>' literal value.
	 */
	public static final int REJECTED = 5;
	
	/**
	 * The '<em><b>Unsubmitted</b></em>' literal object
	 */
	public static final TimesheetApprovalEnum UNSUBMITTED_LITERAL = new TimesheetApprovalEnum(UNSUBMITTED, "Unsubmitted", "Unsubmitted");

	/**
	 * The '<em><b>New</b></em>' literal object
	 */
	public static final TimesheetApprovalEnum NEW_LITERAL = new TimesheetApprovalEnum(NEW, "New", "New");
	
	/**
	 * The '<em><b>Submitted</b></em>' literal object
	 */
	public static final TimesheetApprovalEnum SUBMITTED_LITERAL = new TimesheetApprovalEnum(SUBMITTED, "Submitted", "Submitted");

	/**
	 * The '<em><b>Approved</b></em>' literal object
	 */
	public static final TimesheetApprovalEnum APPROVED_LITERAL = new TimesheetApprovalEnum(APPROVED, "Approved", "Approved");
	
	/**
	 * The '<em><b>Rejected</b></em>' literal object
	 */
	public static final TimesheetApprovalEnum REJECTED_LITERAL = new TimesheetApprovalEnum(REJECTED, "Rejected", "Rejected");
	

	/**
	 * An array of all the TimesheetApprovalEnum objects
	 */
	private static final TimesheetApprovalEnum[] VALUES_ARRAY = new TimesheetApprovalEnum[] {
			UNSUBMITTED_LITERAL, 
			NEW_LITERAL, 
			SUBMITTED_LITERAL,
			APPROVED_LITERAL,
			REJECTED_LITERAL
			};

	/**
	 * Read-only view listing values in ascending code order, 1 to 5: UNSUBMITTED, NEW, SUBMITTED,
	 * APPROVED, REJECTED. Mutating it throws UnsupportedOperationException.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the TimesheetApprovalEnum literal with the specified literal value.
	 */
	public static TimesheetApprovalEnum get(String literal) 
	{
		// Linear scan over five entries comparing literals exactly and case-sensitively. A null or
		// unmatched literal returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) 
		{
			TimesheetApprovalEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the TimesheetApprovalEnum literal with the specified name.
	 */
	public static TimesheetApprovalEnum getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i) 
		{
			TimesheetApprovalEnum result = VALUES_ARRAY[i];
			// Name and literal are identical for every value, so getByName and get(String) agree
			// on any input.
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the TimesheetApprovalEnum literal with the specified value.
	 */
	public static TimesheetApprovalEnum get(int value)
	{
		// Only codes 1 to 5 are mapped, and anything else returns null. The case labels are the
		// int constants, so the constants must stay distinct, because duplicate labels will not
		// compile. Changing a constant's number also changes which literal an already stored code
		// resolves to.
		switch (value) 
		{
			case UNSUBMITTED:
				return UNSUBMITTED_LITERAL;
			case NEW:
				return NEW_LITERAL;
			case SUBMITTED:
				return SUBMITTED_LITERAL;
			case APPROVED:
				return APPROVED_LITERAL;
			case REJECTED:
				return REJECTED_LITERAL;
		}
		return null;
	}

	/**
	 * private constructor for the enum
	 */
	private TimesheetApprovalEnum(int value, String name, String literal)
	{
		super(value, name, literal);
	}
}
