/*
 * Defines the same four kinds, codes, names, literals and lookups as ProjectAreaReferenceType, but
 * as a separate class. Its instances are distinct objects, so a referenceType value cannot be
 * passed where the model's reference-kind attribute expects a ProjectAreaReferenceType.
 */
package com.ibm.epm.epmwork.common.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class referenceType extends AbstractEnumerator {

	  public static final int PROJECT = 0;

	  public static final int SUB_PROJECT = 1;

	  public static final int PROGRAM = 2;
	  
	  public static final int ADMIN = 3;


	  public static final referenceType PROJECT_LITERAL = new referenceType(PROJECT, "PROJECT", "PROJECT");

	  public static final referenceType SUB_PROJECT_LITERAL = new referenceType(SUB_PROJECT, "SUB_PROJECT", "SUB_PROJECT");

	  public static final referenceType PROGRAM_LITERAL = new referenceType(PROGRAM, "PROGRAM", "PROGRAM");
	  
	  public static final referenceType ADMIN_LITERAL = new referenceType(ADMIN, "ADMIN", "ADMIN");
	  
	  /**
	   * The array order follows the codes 0 to 3, and both string lookups scan it from PROJECT to
	   * ADMIN.
	   */
	  private static final referenceType[] VALUES_ARRAY = new referenceType[] {PROJECT_LITERAL, SUB_PROJECT_LITERAL, PROGRAM_LITERAL, ADMIN_LITERAL};

	  /**
	   * This is a read-only list view; any attempt to modify it throws
	   * UnsupportedOperationException.
	   */
	  public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	  /**
	   * Compares the literal returned by toString; a null or unmatched literal returns null.
	   */
	  public static referenceType get(String literal) {
	    for (int i = 0; i < VALUES_ARRAY.length; i++) {
	    	referenceType result = VALUES_ARRAY[i];
	      if (result.toString().equals(literal)) {
	        return result;
	      }
	    }
	    return null;
	  }

	  public static referenceType getByName(String name) {
	    for (int i = 0; i < VALUES_ARRAY.length; i++) {
	    	referenceType result = VALUES_ARRAY[i];
	      if (result.getName().equals(name)) {
	        return result;
	      }
	    }
	    return null;
	  }

	  /**
	   * Any code outside 0 to 3 returns null, for example get(7).
	   */
	  public static referenceType get(int value) {
	    switch (value) {
	      case PROJECT: return PROJECT_LITERAL;
	      case SUB_PROJECT: return SUB_PROJECT_LITERAL;
	      case PROGRAM: return PROGRAM_LITERAL;
	      case ADMIN: return ADMIN_LITERAL;
	    }
	    return null;
	  }

	  /**
	   * Because the constructor is private, no instances exist beyond the four constants.
	   */
	  private referenceType(int value, String name, String literal) {
	    super(value, name, literal);
	  }

	}
