/*
 * Sets out the contract that every WBS facade implements: creating and updating repository items
 * from request parameters, and mapping between item handles and their unique values. The factory
 * returns arrays of this type, so callers can run one operation across several facades.
 */
package com.ibm.epm.wbs.facades;

import com.ibm.epm.calendar.common.server.IEPMCalendarUtilityService;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.team.process.common.IProcessAreaHandle;
import com.ibm.team.repository.common.IItemHandle;

import java.util.List;
import java.util.Map;

public interface IWBSFacade {
	/**
	 * Parameters arrive as a map from name to an array of values, the same shape the factory reads
	 * when it picks update facades. The result is an array, so one call may yield several handles.
	 */
	public IItemHandle[] createRTCItem(IEPMServer server, IEPMCalendarUtilityService calendarUtilityService, Map<String, String[]> paramsMap, List<IProcessAreaHandle> lstProjectAreas,
			List<IItemHandle> childHandles, IItemHandle parentHandle, MessageContext msgContext) throws EPMException;

	public IItemHandle updateRTCItem(IEPMServer server, Map<String, String[]> params, IItemHandle handle) throws EPMException;

	/**
	 * The item argument is typed Object, so its expected shape is fixed by the implementer, not by
	 * this signature.
	 */
	public IItemHandle getRTCItemHandleByUniqueValue(IEPMServer server, IEPMCalendarUtilityService calendarUtilityService, Object rtcItemJSONObject) throws EPMException;

	public Object getUniqueValueOfRTCItems(IEPMServer server, EPMRequest epmRequest, List<IItemHandle> rtcItems) throws EPMException;
}
