/*
 * Adapts the repository JSONArray to index-based reads that return EPMJSONObject wrappers or
 * strings, and reports bad input with JSONException. An instance either parses text by embedding
 * it in an object literal, or wraps an already parsed array, as EPMJSONObject.getJSONArray does.
 */
package com.ibm.epm.component.query.expression.json.internal;

import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;

import java.io.IOException;
import java.io.StringReader;

/**
 * Wrapper around the repository JSON array.
 */
public class EPMJSONArray
{

	private JSONArray fJsonArrayDelegate;

	public EPMJSONArray(String jsonString) throws JSONException
	{
		try
		{
			// The parser only reads objects, so the array is wrapped in one
			StringBuilder temp = new StringBuilder();
			temp.append("{\"array\": "); //$NON-NLS-1$
			temp.append(jsonString).append("}"); //$NON-NLS-1$
			// For input [1,2] the parsed text is {"array": [1,2]}. Text that yields anything but
			// an array under that key, such as {}, is rejected below.
			JSONObject object = JSONObject.parse(new StringReader(temp.toString()));
			Object array = object.get("array"); //$NON-NLS-1$
			if (array instanceof JSONArray)
			{
				this.fJsonArrayDelegate = (JSONArray) array;
			}
			else
			{
				throw new JSONException("JSONArray.INVALID_ARRAY"); //$NON-NLS-1$
			}
		}
		catch (IOException e)
		{
			throw new JSONException(e);
		}
	}

	public EPMJSONArray(JSONArray jsonArray)
	{
		this.fJsonArrayDelegate = jsonArray;
	}

	public int length()
	{
		return fJsonArrayDelegate.size();
	}

	public EPMJSONObject getJSONObject(int i) throws JSONException
	{
		Object value = fJsonArrayDelegate.get(i);
		// Elements that are not objects, null included, fail here instead of giving an empty
		// wrapper.
		if (value instanceof JSONObject)
		{
			return new EPMJSONObject((JSONObject) value);
		}
		else
		{
			throw new JSONException("JSONArray.INVALID_INDEX  " + i); //$NON-NLS-1$
		}
	}

	public String getString(int i) throws JSONException
	{
		Object value = fJsonArrayDelegate.get(i);
		// Any non-null element is accepted and returned through toString. Only null fails.
		if (value != null)
		{
			return value.toString();
		}
		else
		{
			throw new JSONException("JSONArray.INVALID_INDEX " + i); //$NON-NLS-1$
		}
	}

}
