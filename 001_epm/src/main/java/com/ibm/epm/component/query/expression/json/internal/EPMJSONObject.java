/*
 * Adapts the repository JSONObject to the key lookups used while translating query JSON, returning
 * wrappers, strings or presence checks. Null lookups are read leniently: arrays and objects come
 * back empty and strings as "". A value of the wrong type raises JSONException for arrays and
 * objects.
 */
package com.ibm.epm.component.query.expression.json.internal;

import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;

import java.io.IOException;
import java.io.StringReader;

/**
 * Wrapper around the repository JSON object.
 */
public class EPMJSONObject
{

	private JSONObject fJsonObjectDelegate;

	public EPMJSONObject(String jsonString) throws JSONException
	{
		try
		{
			fJsonObjectDelegate = JSONObject.parse(new StringReader(jsonString));
		}
		catch (IOException e)
		{
			throw new JSONException(e);
		}
	}

	public EPMJSONObject(JSONObject jsonObject)
	{
		fJsonObjectDelegate = jsonObject;
	}

	public EPMJSONArray getJSONArray(String key) throws JSONException
	{
		EPMJSONArray epmJSONArray = null;
		Object value = fJsonObjectDelegate.get(key);
		// A null lookup yields an empty array, so callers can loop up to length() without a null
		// check.
		if (value != null)
		{
			if (value instanceof JSONArray)
			{
				epmJSONArray = new EPMJSONArray((JSONArray) value);
			}
			else
			{
				throw new JSONException("Invalid Key "+key); //$NON-NLS-1$
			}
		}
		else
		{
			JSONArray emptyArray = new JSONArray();
			epmJSONArray = new EPMJSONArray(emptyArray);
		}
		return epmJSONArray;
	}

	public String getString(String key) throws JSONException
	{
		String returnValue = ""; //$NON-NLS-1$
		Object value = fJsonObjectDelegate.get(key);
		// Non-string values, null included, give "" instead of an error.
		if (value instanceof String)
		{
			returnValue = (String) value;
		}
		return returnValue;
	}

	public boolean has(String key)
	{
		return fJsonObjectDelegate.containsKey(key);
	}

	public EPMJSONObject getJSONObject(String key) throws JSONException
	{
		EPMJSONObject epmJSONObject = null;
		Object value = fJsonObjectDelegate.get(key);
		// Works like getJSONArray: null yields an empty object, and any other non-object value is
		// an error.
		if (value != null)
		{
			if (value instanceof JSONObject)
			{
				epmJSONObject = new EPMJSONObject((JSONObject) value);
			}
			else
			{
				throw new JSONException("JSONObject.INVALID_KEY " + key); //$NON-NLS-1$
			}
		}
		else
		{
			epmJSONObject = new EPMJSONObject(new JSONObject());
		}
		return epmJSONObject;
	}

}
