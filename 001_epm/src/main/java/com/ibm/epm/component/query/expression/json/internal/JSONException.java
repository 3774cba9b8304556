/*
 * Checked exception for malformed or wrongly typed JSON, holding a message or the underlying
 * IOException.
 */
package com.ibm.epm.component.query.expression.json.internal;

import java.io.IOException;

public class JSONException extends Exception
{
	private static final long serialVersionUID = 1L;

	public JSONException(IOException e)
	{
		super(e);
	}

	public JSONException(String content)
	{
		super(content);
	}
}
