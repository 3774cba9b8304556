/*
 * Type-safe enumeration of four project-area reference kinds (PROJECT, SUB_PROJECT, PROGRAM and
 * ADMIN) built on EMF's AbstractEnumerator. Each kind has an int code, a name and a literal. Three
 * static lookups map a literal, a name or a code back to the one shared instance and return null
 * when nothing matches.
 */
package com.ibm.epm.epmwork.common.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class ProjectAreaReferenceType extends AbstractEnumerator {

  /**
   * Codes 0 to 3 are also the positions in VALUES_ARRAY and the cases handled by get(int).
   */
  public static final int PROJECT = 0;

  public static final int SUB_PROJECT = 1;

  public static final int PROGRAM = 2;

  public static final int ADMIN = 3;

  /**
   * Every kind uses the same string for its name and its literal, so get(String) and getByName
   * return the same instance for any input.
   */
  public static final ProjectAreaReferenceType PROJECT_LITERAL = new ProjectAreaReferenceType(PROJECT,
    "PROJECT", "PROJECT");

  public static final ProjectAreaReferenceType SUB_PROJECT_LITERAL = new ProjectAreaReferenceType(SUB_PROJECT,
    "SUB_PROJECT", "SUB_PROJECT");

  public static final ProjectAreaReferenceType PROGRAM_LITERAL = new ProjectAreaReferenceType(PROGRAM,
    "PROGRAM", "PROGRAM");

  public static final ProjectAreaReferenceType ADMIN_LITERAL = new ProjectAreaReferenceType(ADMIN,
    "ADMIN", "ADMIN");

  /**
   * The array order follows the int codes; for example VALUES.get(2) is PROGRAM_LITERAL, whose
   * value is 2.
   */
  private static final ProjectAreaReferenceType[] VALUES_ARRAY = new ProjectAreaReferenceType[] { PROJECT_LITERAL,
    SUB_PROJECT_LITERAL, PROGRAM_LITERAL, ADMIN_LITERAL, };

  /**
   * This is a read-only view, so add or set calls on it throw UnsupportedOperationException.
   */
  public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Matches against toString, which AbstractEnumerator returns as the literal. A null input, or an
   * unknown one such as lower-case "project", returns null because the string comparison is
   * case-sensitive.
   */
  public static ProjectAreaReferenceType get(String literal) {
    for (int i = 0; i < VALUES_ARRAY.length; i++) {
      ProjectAreaReferenceType result = VALUES_ARRAY[i];
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }

  public static ProjectAreaReferenceType getByName(String name) {
    for (int i = 0; i < VALUES_ARRAY.length; i++) {
      ProjectAreaReferenceType result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Codes outside 0 to 3, such as 4 or -1, match no case and return null.
   */
  public static ProjectAreaReferenceType get(int value) {
    switch (value) {
      case PROJECT:
        return PROJECT_LITERAL;
      case SUB_PROJECT:
        return SUB_PROJECT_LITERAL;
      case PROGRAM:
        return PROGRAM_LITERAL;
      case ADMIN:
        return ADMIN_LITERAL;
    }
    return null;
  }

  /**
   * Because the constructor is private, the four constants are the only instances, so == can
   * compare kinds.
   */
  private ProjectAreaReferenceType(int value, String name, String literal) {
    super(value, name, literal);
  }

}
