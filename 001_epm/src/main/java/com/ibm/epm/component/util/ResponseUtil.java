package com.ibm.epm.component.util;

import com.ibm.epm.component.marshallers.EPMAttributeMarshaller;
import com.ibm.epm.component.marshallers.EPMReferencesMarshaller;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.team.repository.common.utils.DateUtils;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Provides util methods for creating response objects
 */
public class ResponseUtil {

	/**
	 * Creates a MAP of name and value pairs of the passed in object
	 * 
	 * @param obj object to be used for MAP of name and value pairs
	 * @return the MAP of name and value pairs
	 * @throws EPMException
	 */	
	public static Map<String, Object> createNameValueMap(IItem obj) throws EPMException {
		JSONObject nameValueMap = new JSONObject();
		// Work items are reduced to four identity fields (id, modified time, state id, immutable
		// flag). Their attributes and references are not marshalled.
		if (obj instanceof IWorkItem) {
			nameValueMap.put("itemId", obj.getItemId().getUuidValue());		
			nameValueMap.put("modified", DateUtils.formatTimeISO8601(obj.modified()));		
			nameValueMap.put("stateId", obj.getStateId().getUuidValue());		
			nameValueMap.put("immutable", obj.isImmutable());		
			return nameValueMap;
		}
		// Anything that is not a work item is cast to EObject in marshalObjectToJSON, so any other
		// IItem fails there with ClassCastException.
		return marshalObjectToJSON(obj, nameValueMap);
	}	

	/**
	 * Creates a MAP of names and the simple class names of their values
	 * 
	 * @param nameValueMap MAP of name and values
	 * @return the MAP of names and value types
	 * @throws EPMException
	 */	
	public static Map<String, String> createNameTypeMap(Map<String, Object> nameValueMap) throws EPMException {
		Map<String, String> nameTypeMap = new HashMap<String, String>();
		Object[] fieldNameList = nameValueMap.keySet().toArray();
		
		// Iterate over all fields and populate valueMap
		for (int i=0; i<fieldNameList.length; i++) {
			// A null value keeps the empty type name, so every key of the input map also appears
			// in the result.
			String className = "";
			try {
				Object value = nameValueMap.get((String)fieldNameList[i]);
				if (value != null) {
					className = value.getClass().getSimpleName();
				}
			} catch (Exception e) {
				// Any failure while reading a value is rethrown wrapped in EPMException.
				throw new EPMException(e);
			}
			nameTypeMap.put((String)fieldNameList[i], className);
		}
		
		return nameTypeMap;
	}	

	/**
	 * Creates a json representation of passed in link.
	 *
	 * @param link the link object we are creating json from
	 */
	public static JSONObject buildLink(Link link) {
		JSONObject linkNode = new JSONObject();
		linkNode.put("title", link.getTitle());
		linkNode.put("relatedHref", link.getRelatedHref());
		linkNode.put("href", link.getHref());

		return linkNode;
	}
	
	/**
	 * Converts a value to its string form; dates become ISO 8601 in GMT,
	 * null becomes an empty string.
	 */
	public static String convertToString(Object value) {
		// null matches none of the instanceof checks, so it falls through to the final branch and
		// becomes an empty string.
		if (value instanceof Enumerator) {
			return ((Enumerator)value).getName();
		}
		else if (value instanceof Date) {
			Calendar tempCalendar = DateUtil.getCalendarInstance(DateUtil.TIMEZONE_GMT);
			tempCalendar.setTimeInMillis(((Date)value).getTime());
			return DateUtils.formatTimeISO8601(tempCalendar.getTime());
		}
		else if (value instanceof UUID) {
			return ((UUID)value).getUuidValue();
		}
		else
			if (value == null)
				return "";
			else
				return value.toString();
	}
	
	/**
	 * Marshals the attributes and references of an EObject into the given JSON object.
	 * 
	 * @param object the EObject to marshal
	 * @param nameValueMap the JSON object to fill
	 * @return the filled JSON object
	 */	
	public static JSONObject marshalObjectToJSON(Object object, JSONObject nameValueMap){
	
		//Model Obj
		EObject eObject = (EObject)object;
		//Model Class
		EClass eClass = eObject.eClass();
		
		// Marshal all EAttributes
		EPMAttributeMarshaller.marshalAttributes(eObject, eClass,nameValueMap);
		
		// Marshal all EReferences
		EPMReferencesMarshaller.marshalReferences(eObject, eClass,nameValueMap);
		
		//Return the json object containing all the attributes and references of the EObject
		return nameValueMap;
	}	
	

	/*
	 * Converts a list of MAPs of name/value pairs to a JSON array of JSON objects
	 * whose values are converted to strings.
	 */
	
	public static List<Object> getJSONArrayForMapList(List<Map<String, Object>> mapList) {
		// An empty input list yields an empty array. Each map becomes one object, in list order.
		JSONArray jsonArray = new JSONArray();

		for (int i=0; i<mapList.size(); i++) {
			JSONObject jsonObject = new JSONObject();
			Map<String, Object> nameValueMap = mapList.get(i); 
			Object[] fieldNameList = nameValueMap.keySet().toArray();
			
			// Iterate over all fields and stick them into the JSONObject
			for (int j=0; j<fieldNameList.length; j++) {
				// Every value goes through convertToString, so the objects hold only strings. A
				// null value becomes "" and the key is kept.
				jsonObject.put(fieldNameList[j].toString(), convertToString(nameValueMap.get(fieldNameList[j])));
			}
			jsonArray.add(jsonObject);
		}
		
		return jsonArray;
	}


}
