/*
 * Translates the type names used for EPM attributes into the attribute type identifiers that the
 * work item query layer understands. A static table covers the fixed cases and is consulted first.
 * Only the repository UUID type is resolved from the name of the resource item type, and any other
 * unknown type becomes "string".
 */
package com.ibm.epm.component.query.expression.internal;

import com.ibm.team.repository.common.IItemType;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class EPMAttributeTypes {

    private static final String CATEGORY = "Category";

    private static final String PROJECT_AREA = "ProjectArea";

    public static final String INT = "int";

    public static final String INTEGER = Integer.class.getName();

    public static final String STRING = String.class.getName();

    public static final String DATE = java.util.Date.class.getName();

    public static final String TIMESTAMP = java.sql.Timestamp.class.getName();

    public static final String DECIMAL = BigDecimal.class.getName();

    public static final String FLOAT = Float.class.getName();

    public static final String LONG = Long.class.getName();

    /**
     * Lowercasing the simple name gives "boolean", which matches the primitive type's name, so
     * both spellings share one table key.
     */
    public static final String BOOLEAN = Boolean.class.getSimpleName().toLowerCase();

    public static final String UUID = com.ibm.team.repository.common.UUID.class.getName();

    public static final String PROFICIENCY_LEVEL_ENUM =
        "com.ibm.epm.epmresource.component.model.ProficiencyLevelEnum";

    /**
     * Filled once by the static block and only read afterwards; keys are the EPM type strings
     * above, values are work item attribute type identifiers.
     */
    private static Map<String, String> epmTypesToWorkItemAttrTypesMap = new HashMap<String, String>();

    static {
        epmTypesToWorkItemAttrTypesMap.put(INT, "integer");
        epmTypesToWorkItemAttrTypesMap.put(INTEGER, "integer");
        epmTypesToWorkItemAttrTypesMap.put(LONG, "long");
        epmTypesToWorkItemAttrTypesMap.put(STRING, "smallString");
        epmTypesToWorkItemAttrTypesMap.put(TIMESTAMP, "timestamp");
        epmTypesToWorkItemAttrTypesMap.put(DATE, "timestamp");
        epmTypesToWorkItemAttrTypesMap.put(FLOAT, "float");
        epmTypesToWorkItemAttrTypesMap.put(DECIMAL, "integer");
        epmTypesToWorkItemAttrTypesMap.put(BOOLEAN, "boolean");
        epmTypesToWorkItemAttrTypesMap.put(PROFICIENCY_LEVEL_ENUM, "smallString");
    }

    /**
     * The type must be non-null, because a null key misses the table and then fails on equals.
     * Example: Integer's class name maps to "integer", while a UUID with a resource type named
     * "Category" yields "category".
     */
    public static String getAttributeType(String epmAttributeType, IItemType resourceType) {
        String attributeType;
        if (epmTypesToWorkItemAttrTypesMap.containsKey(epmAttributeType)) {
            attributeType = epmTypesToWorkItemAttrTypesMap.get(epmAttributeType);
        } else if (epmAttributeType.equals(UUID)) {
            if (resourceType != null && resourceType.getName().equals(CATEGORY)) {
                attributeType = "category";
            } else if (resourceType != null && resourceType.getName().equals(PROJECT_AREA)) {
                attributeType = "projectArea";
            } else {
                attributeType = "string";
            }
        } else {
            attributeType = "string";
        }

        return attributeType;
    }
}
