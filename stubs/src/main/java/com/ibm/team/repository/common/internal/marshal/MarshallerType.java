// Stand-in for the host team server: the kinds of marshaller MarshalFactory hands out.
package com.ibm.team.repository.common.internal.marshal;

public enum MarshallerType {
	WEB_SERVICES_LITERAL, EOBJECT_LITERAL, JSON_LITERAL
}
