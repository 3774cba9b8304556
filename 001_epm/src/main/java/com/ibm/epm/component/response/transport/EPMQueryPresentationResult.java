/*
 * Carries an arbitrary query presentation object as an EPM result; the value is set after
 * construction, defaults to null and is returned unchanged.
 */
package com.ibm.epm.component.response.transport;

public class EPMQueryPresentationResult extends EPMResult {

	private Object queryPresentationObject;
	
	/**
	 * @return the queryPresentationObject
	 */
	public Object getQueryPresentationObject() {
		return queryPresentationObject;
	}

	/**
	 * @param queryPresentationObject the queryPresentationObject to set
	 */
	public void setQueryPresentationObject(Object queryPresentationObject) {
		this.queryPresentationObject = queryPresentationObject;
	}

}
