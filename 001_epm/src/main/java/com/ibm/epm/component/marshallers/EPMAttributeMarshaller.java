/*
 * Writes the set, non-transient attributes of an EMF object into a JSON object, keyed by attribute
 * name. marshalAttributes walks every attribute of the class, including inherited ones, and
 * filters them through shouldBeMarshalled. Single values are converted by serializeAttributeValue,
 * and many-valued ones become JSON arrays of strings built with ResponseUtil.
 */
package com.ibm.epm.component.marshallers;

import com.ibm.epm.component.util.ResponseUtil;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;

import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.FeatureMap;

public class EPMAttributeMarshaller {

  public static void marshalAttributes(EObject eObject, EClass eClass, JSONObject worksheet) {
    List<EAttribute> attributes = eClass.getEAllAttributes();
    for (EAttribute attribute : attributes) {
      if (shouldBeMarshalled(eObject, attribute)) {
        marshalAttribute(eObject, attribute, worksheet);
      }
    }
  }

  private static void marshalAttribute(EObject eObject, EAttribute attribute, JSONObject worksheet) {
    if (attribute.isMany()) {
      marshalManyValuedAttribute(eObject, attribute, worksheet);
    } else {
      Object stringValue = serializeAttributeValue(eObject, attribute);
      worksheet.put(attribute.getName(), stringValue);
    }
  }

  private static void marshalManyValuedAttribute(EObject eObject, EAttribute attribute,
      JSONObject worksheet) {
    Object values = eObject.eGet(attribute);

    // A null value still writes the key, mapped to null.
    if (values == null) {
      worksheet.put(attribute.getName(), null);
      return;
    }

    Class cls = attribute.getEType().getInstanceClass();

    // only list values are supported
    if (values instanceof List<?>) {

      JSONArray parsedValues = new JSONArray();

      // Null elements are dropped, and every element of a FeatureMap.Entry-typed attribute is
      // dropped too, so such an attribute yields an empty array; for example, a plain-typed list
      // [a, null, b] gives an array of two strings.
      for (Object value : (List<?>) values) {
        if (value != null) {
          if (cls != FeatureMap.Entry.class) {
            Object stringValueEntry = ResponseUtil.convertToString(value);
            parsedValues.add(stringValueEntry);
          }
        }
      }

      worksheet.put(attribute.getName(), parsedValues);

    }
  }

  private static Object serializeAttributeValue(EObject eObject, EAttribute attribute) {
    Object value  = eObject.eGet(attribute);
    if (value == null) {
      return null;
    }
    Class cls = attribute.getEType().getInstanceClass();
    Object stringValue = null;

    // A type with no instance class, or a type named Object, is converted by the EMF factory of
    // that type's package instead of ResponseUtil.
    if (cls == null) {
      stringValue = getStringValueUsingFactory(eObject, attribute, value);
    } else if (attribute.getEType().getName().equals(Object.class.getSimpleName())) {
      stringValue = getStringValueUsingFactory(eObject, attribute, value);
    } else {
      stringValue = ResponseUtil.convertToString(value);
    }

    return stringValue;
  }

  private static boolean shouldBeMarshalled(EObject object, EStructuralFeature feature) {
    if (feature.isTransient()) {
      return false;
    }

    String name = feature.getName();

    // Only attributes whose value is set on the object pass, so unset attributes are absent from
    // the JSON rather than written as null.
    return object.eIsSet(feature);
  }

  private static String getStringValueUsingFactory(EObject eObject, EAttribute attribute, Object value) {
    // Uses the factory of the package that defines the attribute's data type to convert the value.
    return attribute.getEAttributeType().getEPackage().getEFactoryInstance().convertToString(attribute.getEAttributeType(), value );
  }
}
