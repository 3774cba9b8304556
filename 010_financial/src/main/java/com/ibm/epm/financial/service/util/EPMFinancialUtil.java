/*
 * Decides whether a charge code, time code or account head can be removed. A public check resolves
 * the code from its URI and walks its child links depth first, adding every handle to
 * listCodeHandles and building a comma-separated list of locations. The check then fails if any
 * collected handle has a budget link (charge codes and account heads), or if any listed location
 * is the target of a project link (charge and time codes). listCodeHandles is never cleared, so
 * later checks on the same instance also test handles collected earlier, and getCodeHandles
 * exposes the whole list.
 */
package com.ibm.epm.financial.service.util;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.epm.epmFinancial.component.model.query.BaseEPMChargeCodeQueryModel;
import com.ibm.epm.epmFinancial.component.model.query.BaseEPMTimeCodeQueryModel;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.internal.links.query.BaseAuditableLinkQueryModel;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.repository.common.query.ast.IUUIDField;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

public class EPMFinancialUtil {

	/**
	 * Handles of the code and its children.
	 */
	private List<IEPMResourceHandle> listCodeHandles = null;
	
	public EPMFinancialUtil(){
		listCodeHandles = new ArrayList<IEPMResourceHandle>();
	}
	
	/**
	 * Method to validate that account head is removeable.
	 * 
	 * @return true if the account head is removeable
	 */	
	public boolean isAccountHeadRemoveable(String href, IEPMServer server, MessageContext messageContext) throws EPMException{
		
		boolean bflag = true;

		// An account head is resolved through the charge code model and walked by the charge code
		// link type; only the budget check follows, with no project check.
		IEPMResourceHandle codeHandle = server.getResourceByUri(href, BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel.ROOT.selfURI(), BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel.ROOT);
		listCodeHandles.add(codeHandle);
		recursiveAllChildren (codeHandle, "com.ibm.epm.financial.ChargeCodeLink", server, messageContext);

		boolean validateFinancials =validateAgainstFinancials(server);
		if (validateFinancials==false){
			bflag =false;
		}
		return bflag;
	}
	
	

	/**
	 * Method to validate that code is removeable.
	 * 
	 * @return true if the code is removeable
	 */	
	public boolean isChargeCodeRemoveable(String href, String codeType, IEPMServer server, MessageContext messageContext) throws EPMException{
		
		boolean bflag = true;
		boolean validateFinancials = true;
		String childCodelinkType = null;
		IEPMResourceHandle codeHandle = null;
		
		// Any codeType other than "chargecodes", null included, is handled as a time code, since
		// equals is called on the literal.
		if ("chargecodes".equals(codeType)){
			childCodelinkType="com.ibm.epm.financial.ChargeCodeLink";
			codeHandle = server.getResourceByUri(href, BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel.ROOT.selfURI(), BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel.ROOT);
		} else {
			childCodelinkType="com.ibm.epm.financial.TimeCodeLink";
			codeHandle = server.getResourceByUri(href, BaseEPMTimeCodeQueryModel.EPMTimeCodeQueryModel.ROOT.selfURI(), BaseEPMTimeCodeQueryModel.EPMTimeCodeQueryModel.ROOT);
		}

		listCodeHandles.add(codeHandle);
		// This is null when the root handle or its resource service is null.
		// The project check is then skipped, as there is no code to look up.
		String allChildren = recursiveAllChildren (codeHandle, childCodelinkType, server, messageContext);
		
		// Budget links are checked only for charge codes, so a time code keeps validateFinancials
		// true and depends on the project check alone.
		if ("chargecodes".equals(codeType)){
			validateFinancials =validateAgainstFinancials(server);
		}
		boolean validateProjects = allChildren == null || validateAgainstProjects (allChildren, codeType, server);
		
		if (validateProjects ==false || validateFinancials==false){
			bflag =false;
		}
		return bflag;
	}
	
	/**
	 * Returns null, not an empty array, when no handle has been collected;
	 * validateAgainstFinancials treats that as removable.
	 */
	public Object[] getCodeHandles() throws EPMException {
		
		if (listCodeHandles.size() > 0) {
			return listCodeHandles.toArray();  
		}
		return null;
	}
	 
	/*
	 * Returns the code and all of its children in a comma separated list
	 */
	private String recursiveAllChildren(IEPMResourceHandle codeHandle, String childCodelinkType, IEPMServer server, MessageContext messageContext) throws EPMException{
		// Works depth first: the result starts with this code's location and appends each child's
		// subtree after a comma, so root A with child B (which has child C) and child D gives
		// "A,B,C,D". Children are added to listCodeHandles before they are visited.
		String allChildren = null;

		if(codeHandle!=null){
			IEPMResourceService codeService = codeHandle.getResourceService();
			if(codeService!=null){
				// The resource is loaded only for its location, which is the text later matched
				// against the link target's selfURI.
				IEPMLoadedResource code = codeService.loadResource(codeHandle, messageContext);
				allChildren = code.getLocation();
				IEPMResourceHandle[] childCodeHandles = server.getLinkedResourcesForSource(codeHandle, childCodelinkType);
				if (childCodeHandles!=null){
					listCodeHandles.addAll(Arrays.asList(childCodeHandles));
					for (IEPMResourceHandle childHandle : childCodeHandles) {
						allChildren +=","+recursiveAllChildren(childHandle, childCodelinkType, server, messageContext);
					}
				}
			}
		}
		return allChildren;
	}
	
	
	/*
	 * Ensure that none of the charge code or its children are linked to a financial.
	 */
	private boolean validateAgainstFinancials(IEPMServer server) throws EPMException {

		Object[] resourceHandles = getCodeHandles();
		IEPMResourceHandle resourceHandle = null;
		if(resourceHandles!=null){
			for (Object handle : resourceHandles) {
				resourceHandle=(IEPMResourceHandle)handle;
				// Stops at the first handle with a budget link; handles are checked in collection
				// order, root first.
				if (server.hasLinksForSource(resourceHandle, "com.ibm.epm.financial.ChargeCodeBudget")) {
							return false;
				}
			}
		} else {
			return true;
		}
		return true; 
	}
	
	/**
	 * Builds one link query: name = linkType AND (selfURI = c1 OR selfURI = c2 ...), where each
	 * code from the list fills one string argument. Any link found means a project still uses a
	 * code, so the result is false.
	 */
	private boolean validateAgainstProjects(String codes, String codeType, IEPMServer server) throws EPMException {
		boolean bflag = true;

		String itemName = null;
		String linkType =null;
		IItemQueryModel codequeryModel = null;
		IStringField selfURIField= null;
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
		
		if ("chargecodes".equals(codeType)){
			itemName = EpmFinancialPackage.eINSTANCE.getEPMChargeCode().getName();
			linkType = "com.ibm.epm.financial.ChargeCodeProjectLink";
			codequeryModel = BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel.ROOT;
			// The link's target is cast to the code query model so the filter can match the code's
			// selfURI rather than its item id.
			selfURIField = ((BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel) linkModel.targetRef().referencedItem()._target((BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel) codequeryModel)).selfURI();
		} else {
			itemName = EpmFinancialPackage.eINSTANCE.getEPMTimeCode().getName();
			linkType = "com.ibm.epm.financial.TimeCodeProjectLink";
			codequeryModel = BaseEPMTimeCodeQueryModel.EPMTimeCodeQueryModel.ROOT;
			selfURIField = ((BaseEPMTimeCodeQueryModel.EPMTimeCodeQueryModel) linkModel.targetRef().referencedItem()._target((BaseEPMTimeCodeQueryModel.EPMTimeCodeQueryModel) codequeryModel)).selfURI();
		}
		
	    // The query item type is looked up by the model class name within the financial
	    // component's namespace.
	    final IItemType fQueryItemType = IItemType.IRegistry.INSTANCE.getItemType(itemName, "com.ibm.epm.financial.component");

	    IItemQueryModel queryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(ILink.ITEM_TYPE.getQueryModel());
		// Only the presence of a match matters, so a distinct selection of target id and state,
		// capped at 1000 rows, is enough.
		query.distinct();
		final IUUIDField field = linkModel.targetRef().referencedItem().itemId();
		final IField stateIdField = AbstractQueryPathModel.getImplementation(linkModel.targetRef().referencedItem()._target(queryModel)).getField(IItem.STATE_ID_PROPERTY);
		query.select(field, stateIdField);
		query.setResultLimit(1000);
		
	    List<Object> listparameters = new ArrayList<Object>();
	    // Parameters must be listed in the same order as the string arguments are created: the
	    // link type first, then each code, so "A,B" gives [linkType, A, B].
	    IPredicate fpredicate = linkModel.name()._eq(query.newStringArg());
	    listparameters.add(linkType);
	    
	    IPredicate floopPredicate=null;
	    
	    StringTokenizer st = new StringTokenizer(codes, ",");
	    while (st.hasMoreTokens()) {
	       String ccSelfUri =  (String)st.nextElement();
	       if (floopPredicate ==null){
	    	   floopPredicate =selfURIField._eq(query.newStringArg());
	       } else {
	    	   floopPredicate =floopPredicate._or(selfURIField._eq(query.newStringArg()));
	       }
	       listparameters.add(ccSelfUri);
	    }
	    
	    fpredicate = fpredicate._and(floopPredicate);
	    query.filter(fpredicate);
	    Object[] parameters = listparameters.toArray();
			        	    		
		IItemHandle[] items = server.runDataQuery(query, parameters, fQueryItemType, 10);
		if (items!=null && items.length>0){
			bflag = false;
		}
		return bflag;
	}
}
