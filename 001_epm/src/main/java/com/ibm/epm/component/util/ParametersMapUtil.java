package com.ibm.epm.component.util;

import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.transport.EPMException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility to manage a parameters map
 * 
 * 
 */
public class ParametersMapUtil
{
  /**
   * Compared against a single stored value, so an empty string is read back as absent.
   */
  private static final String EMPTY_STRING = "";

  /**
   * Creates a new empty map
   * 
   * @return
   */
  public static Map<String, String[]> createEmptyMap()
  {
    return new HashMap<String, String[]>();
  }

  /**
   * Add the string value string to the parametersMap using the fieldIdentifier as an identifier.
   * 
   * @param parametersMap
   * @param fieldIdentifier
   * @param value
   */
  public static void addParameter(Map<String, String[]> parametersMap, String fieldIdentifier, String value)
  {
    // Replaces any earlier values for the key. A null value is stored as a one-element array
    // holding null, which getStringValue reads as absent.
    parametersMap.put(fieldIdentifier, new String[]
    { value });
  }

  /**
   * Add the string value string to the parametersMap using the fieldIdentifier as an identifier.
   *
   * @param parametersMap
   * @param fieldIdentifier
   * @param value
   */
  public static void addParameter(Map<String, String[]> parametersMap, String fieldIdentifier, Integer value)
  {
    // A null Integer throws NullPointerException on unboxing.
    parametersMap.put(fieldIdentifier, new String[]
    { Integer.toString(value.intValue()) });
  }

  /**
   * Add the string value string to the parametersMap using the fieldIdentifier as an identifier.
   * 
   * @param parametersMap
   * @param fieldIdentifier
   * @param value
   */
  public static void addParameter(Map<String, String[]> parametersMap, String fieldIdentifier, Double value)
  {
    // Double.toString may give exponent form, e.g. 1.0E10 for ten billion.
    parametersMap.put(fieldIdentifier, new String[]
    { Double.toString(value.doubleValue()) });
  }
  
  /**
   * Add the calendar value string to the parametersMap using the fieldIdentifier as an identifier.
   * 
   * @param parametersMap
   * @param fieldIdentifier
   * @param value
   */
  public static void addParameter(Map<String, String[]> parametersMap, String fieldIdentifier, Calendar value)
  {
    parametersMap.put(fieldIdentifier,
        new String[]
        { DateUtil.convertToStringWithTime(value) });
  }

  /**
   * Add the value string array to the parametersMap using the fieldIdentifier as an identifier.
   * 
   * @param parametersMap
   * @param fieldIdentifier
   * @param values
   */
  public static void addParameter(Map<String, String[]> parametersMap, String fieldIdentifier, String... values)
  {
    // The varargs array is stored as given, so later changes to it show in the map. Calling with
    // no values stores an empty array, which getStringValue reads as absent.
    parametersMap.put(fieldIdentifier, values);
  }

  /**
   * Find and returns a String value in the parameter map. The value should appear once in the map.
   * Throws EPMException if the key is missing, or it has more than one string values associated
   * with it.
   * 
   * @param parametersMap
   * @param key
   * @return The mandatory String value associated with the key given.
   * @throws EPMException
   */
  public static String getMandatoryStringValue(Map<String, String[]> parametersMap, String key)
      throws EPMException
  {
    // getStringValue returns null for a missing key, an empty array, or a null or empty element,
    // so all of these raise MISSING_MANDATORY_VALUE. More than one value has already thrown
    // MULTIPLE_VALUES_FOR_KEY.
    String returnValue = getStringValue(parametersMap, key);
    if (returnValue == null)
    {
      EPMException e = EPMServerExceptionUtil
          .returnEPMException("MISSING_MANDATORY_VALUE", key);
      throw e;
    }

    return returnValue;
  }

  /**
   * Returns the value of the key corresponding to a boolean value.
   * 
   * @param parametersMap
   * @param key
   * @return
   * @throws EPMException
   */
  public static Boolean getBooleanValue(Map<String, String[]> parametersMap, String key)
      throws EPMException
  {
    Boolean returnValue = null;
    String stringValue = getStringValue(parametersMap, key);
    if (stringValue != null)
    {
      String trueValue = Boolean.toString(true);
      String falseValue = Boolean.toString(false);
      // Matching ignores case, so "TRUE" and "False" are accepted. Values such as "1" or "yes"
      // throw. A missing key gives null, not false.
      if (trueValue.equalsIgnoreCase(stringValue))
      {
        returnValue = Boolean.TRUE;
      }
      else if (falseValue.equalsIgnoreCase(stringValue))
      {
        returnValue = Boolean.FALSE;
      }
      else
      {
        EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_BOOLEAN_VALUE", stringValue);
        throw e;
      }
    }

    return returnValue;
  }

  /**
   * Returns null if the key is not in the map.
   * 
   * @param parametersMap
   * @param key
   * @return
   * @throws EPMException
   */
  public static String getStringValue(Map<String, String[]> parametersMap, String key)
      throws EPMException
  {
    String value = null;

    String[] values = parametersMap.get(key);
    // An empty array is handled like a missing key.
    if (values != null && values.length > 0)
    {
      if (values.length > 1)
      {
        EPMException e = EPMServerExceptionUtil.returnEPMException("MULTIPLE_VALUES_FOR_KEY", key);
        throw e;
      }

      // Only null and "" are treated as absent. Whitespace such as " " is returned unchanged.
      if (values[0] != null && !EMPTY_STRING.equals(values[0]))
      {
        value = values[0];
      }
    }

    return value;
  }

  /**
   * Returns null if the key is not in the map.
   * 
   * @param parametersMap
   * @param key
   * @return
   */
  public static String[] getStringValues(Map<String, String[]> parametersMap, String key)
  {
    // No checks are made here. The array may be null, empty, longer than one, or hold null or
    // empty elements.
    String[] values = parametersMap.get(key);

    return values;
  }

  /**
   * Find and returns a Calendar value with time in the parameter map, parsed with DateUtil.
   * 
   * @param parametersMap
   * @param key
   * @return The calendar value. Returns null if the key is missing, its value is empty or it
   *         cannot be converted to a calendar value
   * @throws EPMException
   *           if the key has more than one value associated with it
   */
  public static Calendar getCalendarValueWithTime(Map<String, String[]> parametersMap, String key)
      throws EPMException
  {
    Calendar cal = null;
    try
    {

      // Only ParseException is swallowed into a null result. MULTIPLE_VALUES_FOR_KEY from
      // getStringValue still propagates.
      String stringValue = getStringValue(parametersMap, key);
      if (stringValue != null)
      {
        cal = DateUtil.convertToCalendarWithTime(stringValue);
      }

    }
    catch (ParseException e)
    {
      // ignore
    }
    return cal;
  }

  /**
   * Find and returns a Calendar value without time in the parameter map, parsed with DateUtil.
   * 
   * @param parametersMap
   * @param key
   * @return
   * @throws EPMException
   */
  public static Calendar getCalendarValueNoTime(Map<String, String[]> parametersMap, String key)
      throws EPMException
  {
    Calendar cal = null;
    try
    {
      String stringValue = getStringValue(parametersMap, key);
      if (stringValue != null)
      {
        cal = DateUtil.convertToCalendarNoTime(stringValue);
      }

    }
    catch (ParseException e)
    {
      // return null
    }
    return cal;
  }

  /**
   * Find and returns a Calendar value with time in the parameter map, parsed with DateUtil. The
   * timeZoneId is not used.
   * 
   * @param parametersMap
   * @param key
   * @param timeZoneId
   * @return
   * @throws EPMException
   */
  public static Calendar getCalendarValue(Map<String, String[]> parametersMap, String key,
      String timeZoneId) throws EPMException
  {
    Calendar cal = null;
    try
    {
      String stringValue = getStringValue(parametersMap, key);
      if (stringValue != null)
      {
        // Parsing is the same as getCalendarValueWithTime, so the result does not depend on
        // timeZoneId.
        cal = DateUtil.convertToCalendarWithTime(stringValue);
      }
    }
    catch (ParseException e)
    {
      // return null
    }
    return cal;
  }

  /**
   * Removes the key value from map.
   * 
   * @param parametersMap
   * @param key
   * @throws EPMException
   */
  public static void remove(Map<String, String[]> parametersMap, String key) throws EPMException
  {
    parametersMap.remove(key);
  }

  /**
   * This method converts values of type a=1,b=2 into Map<String , String []> values. The key of the
   * map represents the attribute names and the value represents an array of string values.
   * 
   * Pairs are separated by unescaped commas outside of brackets. A value enclosed in [ and ] may
   * contain commas; the brackets are stripped. A backslash escapes the following character. A key
   * that appears more than once collects all of its values in the array.
   * 
   * @param values
   * @return null if values is null
   * @throws EPMException
   *           if a pair has no '=' or a bracketed value is not closed
   */
  public static Map<String, String[]> getValueMap(String values) throws EPMException
  {
    Map<String, String[]> valueMap = null;

    if (values == null)
    {
      return valueMap;
    }
    else
    {
      valueMap = new HashMap<String, String[]>();
    }
    // An empty input string yields one empty pair, which then fails the '=' check below.
    String[] keyValuePairs = getAllKeyValuePairs(values);
    for (String keyValuePair : keyValuePairs)
    {
      // The first '=' splits the pair, and later ones stay in the value: "a=b=c" gives key "a" and
      // value "b=c".
      int index = keyValuePair.indexOf("=");
      if (index == -1)
      {
        EPMException exception = ExceptionUtil.returnEPMException(Messages.INSTANCE,
            "INVALID_REFERENCE_ATTRIBUTE_VALUE", keyValuePair, "=");
        throw exception;
      }
      // The key is trimmed, but an unbracketed value keeps its spaces: " a = 1" gives key "a" and
      // value " 1".
      String key = keyValuePair.substring(0, index).trim();
      String value = keyValuePair.substring(index + 1);
      // A value is bracketed only if '[' is its very first character. Trailing spaces are trimmed
      // before the ']' check.
      if (value.startsWith("["))
      {
        value = value.trim();
        if (!value.endsWith("]"))
        {
          EPMException exception = ExceptionUtil.returnEPMException(Messages.INSTANCE,
              "INVALID_REFERENCE_ATTRIBUTE_VALUE", keyValuePair, "]");
          throw exception;
        }
        // "[1,2]" becomes "1,2". The commas were already kept inside the pair by the bracket
        // counting.
        value = value.substring(1, value.length() - 1);
      }
      String[] parameterValues = valueMap.get(key);
      List<String> list = null;
      if (parameterValues == null)
      {
        list = new ArrayList<String>();
      }
      else
      {
        // A repeated key appends in input order: "a=1,a=2" gives {"1","2"}.
        list = new ArrayList<String>(Arrays.asList(parameterValues));
        valueMap.remove(key);
      }
      // Escapes are removed only after the brackets are stripped.
      list.add(removeEscapeCharacters(value));
      valueMap.put(key, list.toArray(new String[list.size()]));
    }
    return valueMap;
  }

  private static String[] getAllKeyValuePairs(String values)
  {
    List<String> keyValuePairs = new ArrayList<String>();
    int index = 0;
    do
    {
      // Each pass cuts off the pair just read and its separating comma. For "a=1,b=2": pair "a=1",
      // then index 4 leaves "b=2", then index 4 is not below 3, so the loop stops.
      values = values.substring(index);
      String keyValuePair = getFirstKeyValuePairFromValues(values);
      keyValuePairs.add(keyValuePair);
      // The +1 skips the comma. A final trailing comma therefore adds no extra pair.
      index = keyValuePair.length() + 1;
    }
    while (index < values.length());

    return keyValuePairs.toArray(new String[keyValuePairs.size()]);
  }

  private static String getFirstKeyValuePairFromValues(String values)
  {
    return values.substring(0, getFirstKeyValueSeparator(values));
  }

  private static int getFirstKeyValueSeparator(String values)
  {
    boolean end = false;
    int startIndex = 0;
    int keyValueSeparatorIndex = -1;
    int numberOfOpenBrackets = 0;
    int numberOfClosedBrackets = 0;

    do
    {
      // A comma ends the pair only if it is unescaped and every '[' counted so far has a matching
      // ']'. Otherwise the search resumes after it.
      keyValueSeparatorIndex = values.indexOf(",", startIndex);
      // No comma left, or a comma in the last position, is handled as the final pair.
      if ((keyValueSeparatorIndex >= startIndex) && (keyValueSeparatorIndex < values.length() - 1))
      {
        end = isDelimiter(values, startIndex, keyValueSeparatorIndex);
        numberOfOpenBrackets += getNumberOfDeimiters(values, "[", startIndex, keyValueSeparatorIndex);
        numberOfClosedBrackets += getNumberOfDeimiters(values, "]", startIndex, keyValueSeparatorIndex);
        startIndex = keyValueSeparatorIndex + 1;
      }
      else
      {
        end = true;
        // With no unescaped comma remaining, the pair runs to the end of the string.
        if ((keyValueSeparatorIndex == -1)
            || (!isDelimiter(values, startIndex, keyValueSeparatorIndex)))
        {
          keyValueSeparatorIndex = values.length();
        }
        numberOfOpenBrackets += getNumberOfDeimiters(values, "[", startIndex, values.length() - 1);
        numberOfClosedBrackets += getNumberOfDeimiters(values, "]", startIndex, values.length() - 1);
        // Nothing is left to scan: an unclosed bracket is refused by getValueMap.
        break;
      }
      // For "a=[1,2],b=3", the comma at 4 has one '[' and no ']', so scanning goes on. The comma
      // at 7 balances and ends the pair "a=[1,2]".
      if (end)
        end = numberOfOpenBrackets == numberOfClosedBrackets;
    }
    while (!end);

    return keyValueSeparatorIndex;
  }

  private static boolean isDelimiter(String values, int startIndex, int keyValueSeparatorIndex)
  {
    // A character is escaped when an odd number of backslashes directly precede it. With two
    // backslashes, the backslash itself is escaped and the comma is real. Counting stops at
    // startIndex.
    int noOfEscapes = getNumberOfConsecutiveEscapesFromEnd(values, startIndex,
        keyValueSeparatorIndex - 1);
    if (noOfEscapes % 2 == 0)
    {
      return true;
    }
    return false;
  }

  private static int getNumberOfConsecutiveEscapesFromEnd(String values, int startIndex,
      int endIndex)
  {
    // An empty or negative range counts no escapes.
    boolean end = (startIndex <= -1) || (endIndex <= -1) || (startIndex > endIndex);
    int noOfEscapes = 0;

    while (!end)
    {
      int nextCharacterToCompare = endIndex - noOfEscapes;
      if ('\\' == values.charAt(nextCharacterToCompare))
      {
        noOfEscapes++;
        if (nextCharacterToCompare == startIndex)
        {
          end = true;
        }
      }
      else
      {
        end = true;
      }
    }

    return noOfEscapes;
  }

  private static int getNumberOfDeimiters(String values, String delimiter, int startIndex,
      int endIndex)
  {
    int noOfOccurrences = 0;
    if ((startIndex > -1) && (endIndex > -1))
    {
      boolean end = false;
      while ((!end) && (startIndex <= endIndex))
      {
        // Counts unescaped occurrences within startIndex..endIndex inclusive. The escape count for
        // each match only looks back to the previous match.
        int filterIndex = values.indexOf(delimiter, startIndex);
        if ((filterIndex == -1) || (filterIndex > endIndex))
        {
          end = true;
        }
        else if (isDelimiter(values, startIndex, filterIndex))
        {
          noOfOccurrences++;
          startIndex = filterIndex + 1;
        }
        else
        {
          startIndex = filterIndex + 1;
        }
      }
    }

    return noOfOccurrences;
  }

  /**
   * Each backslash is dropped and the character after it kept literally. Both switch branches do
   * this for any character: "x\,y" gives "x,y", and two backslashes give one.
   */
  private static String removeEscapeCharacters(String value)
  {
    int startIndex = 0;
    boolean end = false;
    String returnValue = EMPTY_STRING;
    while ((!end) && (startIndex < value.length()))
    {
      int index = value.indexOf('\\', startIndex);
      // A lone backslash at the very end is kept, because no character follows it.
      if ((index != -1) && (index < value.length() - 1))
      {
        char character = value.charAt(index + 1);
        switch (character)
        {
        case '\\':
        case '=':
        case ',':
        case '[':
        case ']':
        {
          String subString = EMPTY_STRING;
          if (startIndex != index)
          {
            subString = value.substring(startIndex, index);
          }
          returnValue += subString + character;
          startIndex = index + 2;
          break;
        }
        default:
        {
          String subString = EMPTY_STRING;
          if (startIndex != index)
          {
            subString = value.substring(startIndex, index);
          }
          returnValue += subString + character;
          startIndex = index + 2;
          break;
        }
        }
      }
      else
      {
        end = true;
      }

    }
    if (startIndex < value.length())
    {
      returnValue += value.substring(startIndex);
    }
    return returnValue;
  }
}
