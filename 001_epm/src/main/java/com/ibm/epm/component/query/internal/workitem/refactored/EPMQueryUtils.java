/*
 * Static helpers for the query code. getWidgetClass picks a query-editor widget class for an
 * attribute from its type, and convertResult and its relatives move results between the work item
 * query DTOs and this package's Result and ResultPage types. getQueryModel resolves the item query
 * model for any resource type, and other helpers build contributor or team area handles from id
 * strings and find a project area. The class keeps no shared state except the widget table, which
 * is filled once when the class loads.
 */
package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.epm.component.query.expression.internal.EPMQueryableLinkAttribute;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamArea;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.workitem.common.IAuditableCommon;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;
import com.ibm.team.workitem.common.expression.SortCriteria;
import com.ibm.team.workitem.common.internal.expression.ASTExpression;
import com.ibm.team.workitem.common.internal.model.query.BaseWorkItemQueryModel;
import com.ibm.team.workitem.common.internal.query.presentations.IControlPresentationDescriptor;
import com.ibm.team.workitem.common.internal.query.util.QueryUtils;
import com.ibm.team.workitem.common.model.AttributeTypes;
import com.ibm.team.workitem.common.model.ItemProfile;

import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class EPMQueryUtils extends QueryUtils {

	/**
	 * Fully qualified widget class names, used as values of fgTypeWidgets and as results of
	 * getWidgetClass.
	 */
	private static final String TEXT_WIDGET= "com.ibm.team.workitem.web.ui.internal.view.queryeditor.widgets.TextWidget";  //$NON-NLS-1$
	private static final String DATE_WIDGET= "com.ibm.team.workitem.web.ui.internal.view.queryeditor.widgets.DateWidget";  //$NON-NLS-1$
	private static final String BOOLEAN_WIDGET= "com.ibm.team.workitem.web.ui.internal.view.queryeditor.widgets.BooleanWidget";  //$NON-NLS-1$
	private static final String LIST_WIDGET= "com.ibm.epm.web.core.ui.internal.view.queryeditor.widgets.ListWidget";  //$NON-NLS-1$
	private static final String MESSAGE_WIDGET= "com.ibm.team.workitem.web.ui.internal.view.queryeditor.widgets.MessageWidget";  //$NON-NLS-1$

	/**
	 * Maps an attribute type id to a widget class name, and getWidget reads it. A type not listed
	 * here, such as an enumeration type, gets null from the map and has to be handled in
	 * getWidgetClass.
	 */
	private static HashMap<String, String> fgTypeWidgets= new HashMap<String, String>();
	static {
        fgTypeWidgets.put("timestamp", DATE_WIDGET); //$NON-NLS-1$
        fgTypeWidgets.put("smallString", TEXT_WIDGET); //$NON-NLS-1$
        fgTypeWidgets.put("mediumString", TEXT_WIDGET); //$NON-NLS-1$
        fgTypeWidgets.put("mediumHtml", TEXT_WIDGET); //$NON-NLS-1$
        fgTypeWidgets.put("integer", TEXT_WIDGET); //$NON-NLS-1$
        fgTypeWidgets.put("long", TEXT_WIDGET); //$NON-NLS-1$
        fgTypeWidgets.put("float", TEXT_WIDGET); //$NON-NLS-1$
        fgTypeWidgets.put("boolean", BOOLEAN_WIDGET); //$NON-NLS-1$
        fgTypeWidgets.put("type", LIST_WIDGET); //$NON-NLS-1$
	}

	/**
	 * Returns null for any classId not put in the static block.
	 */
	public static String getWidget(String classId) {
		return fgTypeWidgets.get(classId);
	}

	/**
	 * Checks are tried in order and the first non-null result wins: the type table, then
	 * enumeration types (which get LIST_WIDGET), then link attributes (which get MESSAGE_WIDGET).
	 * For example, "boolean" gives BOOLEAN_WIDGET, and an enumeration type missing from the table
	 * gives LIST_WIDGET. An attribute that matches none of the checks yields null. desc is changed
	 * only in the link case.
	 */
	public static String getWidgetClass(IControlPresentationDescriptor desc) {
		IQueryableAttribute attribute = desc.getAttribute();
    	String className = null;
        if (className == null) {
        	className = getWidget(attribute.getAttributeType());
        }

        if (className == null) {
        	if (AttributeTypes.isEnumerationAttributeType(attribute.getAttributeType())) {
        		className = LIST_WIDGET;
        	}
        }
        if (className == null) {
        	// Need to use the widget that does not show anything
        	if (attribute instanceof EPMQueryableLinkAttribute) {
        		className = MESSAGE_WIDGET;
        		// The text comes from the server bundle. If the key is missing, Messages returns
        		// the key wrapped in '!' characters, and that string becomes the message.
        		desc.setConfigurationValue("message", Messages.getServerString("EPMQueryUtils.NO_VALUES_NEEDED_MSG")); //$NON-NLS-1$ //$NON-NLS-2$
        	}
        }
        return className;
	}

	/**
	 * Returns null when QueryUtils finds no AST expression in expr; otherwise it wraps that AST
	 * expression.
	 */
	public static EPMASTExpression getEPMASTExpression(Expression expr) {
		EPMASTExpression epmExpr= null;
		ASTExpression astExpr= QueryUtils.getASTExpression(expr);
		if (astExpr != null) {
			epmExpr= new EPMASTExpression(astExpr);
		}
		return epmExpr;
	}

	public static List<SortCriteria> getEPMSortCriteria(Expression expr) {
		return QueryUtils.getSortCriteria(expr);
	}

	/**
	 * Copies item and score into a new DTO made by the work item RCP factory. The other
	 * convertResult overload goes the opposite way by wrapping a DTO instead of copying it.
	 */
	public static com.ibm.team.workitem.common.internal.query.rcp.dto.Result convertResult(Result result) {
		com.ibm.team.workitem.common.internal.query.rcp.dto.Result rtnResult = com.ibm.team.workitem.common.internal.query.rcp.dto.RcpFactory.eINSTANCE.createResult();
		rtnResult.setItem(result.getItem());
		rtnResult.setScore(result.getScore());
		return rtnResult;
	}

	// Resolves the query model for any resource type, not just work items
	public static final IItemQueryModel getQueryModel(IItemType resourceItemType) throws EPMException {
		// Stays null only if the non-work-item branch's service returns null.
		IItemQueryModel queryModel = null;
		// Work item types map straight to the work item query model root. Any other type is
		// resolved in two steps: first its resource URI comes from EPMFactory, then the resource
		// service for that URI supplies its query model.
		if (EPMResourceUtil.isWorkItemType(resourceItemType.getName(), resourceItemType.getNamespaceURI())) {
			// It is a work item
			queryModel = BaseWorkItemQueryModel.WorkItemQueryModel.ROOT;
		}
		else {
			// The resource is not a work item
			String resourceUri = getEPMFactory().getEPMResourceUri(resourceItemType);

			IEPMResourceService whatDogsEatService = getEPMFactory().getEPMResourceService(resourceUri);

			queryModel = whatDogsEatService.getQueryModel();
		}		
		return queryModel;
	}

	// Wraps the work item DTOs into this package's Result and ResultPage types
	public static Result convertResult(com.ibm.team.workitem.common.internal.query.rcp.dto.Result result) {
		// The ResultImpl delegates to the given DTO, so setters called on the returned Result
		// change that DTO.
		return new ResultImpl(result);
	}

	public static ResultPage convertResultPage(com.ibm.team.workitem.common.internal.query.rcp.dto.ResultPage resultPage) {
		return new ResultPageImpl(resultPage);
	}
	
	public static IContributorHandle createContributorHandle(String jazzId) {
		// jazzId must parse with UUID.valueOf, and the handle is built from the parsed id alone.
		return (IContributorHandle) IContributor.ITEM_TYPE.createItemHandle(UUID.valueOf(jazzId), null);
	}
	
	public static ITeamAreaHandle createTeamAreaHandle(String jazzId) {
		// Same as createContributorHandle, but for team areas.
		return (ITeamAreaHandle) ITeamArea.ITEM_TYPE.createItemHandle(UUID.valueOf(jazzId), null);
	}
	
	private static final EPMFactory getEPMFactory() {
		return EPMFactory.getEPMFactory();
	}
	
	// Returns the first cached project area, otherwise the first one found, or null
    public static IProjectAreaHandle findSomeProjectArea(IAuditableCommon itemMgr, IProgressMonitor monitor)
    		throws TeamRepositoryException 
    {
        // The cached project areas are checked first. findAuditables, which takes the monitor,
        // runs only when the cache list is empty, and null is returned when both lists are empty.
        List<IProjectArea> list =
            itemMgr.findAllCachedAuditables(ItemProfile.PROJECT_AREA_DEFAULT);
        if (! list.isEmpty()) {
            return (IProjectAreaHandle) list.get(0);
        }
        list = itemMgr.findAuditables(ItemProfile.PROJECT_AREA_DEFAULT, monitor);
        if (! list.isEmpty()) {
            return (IProjectAreaHandle) list.get(0);
        }
        return null;
    }
}
