/*
 * Builds the query model's DTO objects for the EMF runtime. init first asks the global package
 * registry for a factory registered under the package's namespace and falls back to a new instance
 * if none is found or the lookup throws. create maps an EClass's classifier ID to the matching
 * typed create method, and each of those methods builds one new implementation object.
 * getQueryPackage gives the package attached to this factory instance, while getPackage gives the
 * static package singleton.
 */
package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.AttributeDTO;
import com.ibm.epm.query.dto.model.AttributeExpressionDTO;
import com.ibm.epm.query.dto.model.ColumnHeaderDTO;
import com.ibm.epm.query.dto.model.EditableQueryDTO;
import com.ibm.epm.query.dto.model.ExpressionDTO;
import com.ibm.epm.query.dto.model.GroupCountDTO;
import com.ibm.epm.query.dto.model.HistogramDTO;
import com.ibm.epm.query.dto.model.OperationReportDTO;
import com.ibm.epm.query.dto.model.OperatorDTO;
import com.ibm.epm.query.dto.model.OperatorSetDTO;
import com.ibm.epm.query.dto.model.PresentationDTO;
import com.ibm.epm.query.dto.model.QueryDTO;
import com.ibm.epm.query.dto.model.QueryFactory;
import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.ReportInfoDTO;
import com.ibm.epm.query.dto.model.ResultRowDTO;
import com.ibm.epm.query.dto.model.ResultSetDTO;
import com.ibm.epm.query.dto.model.ScopedQueriesDTO;
import com.ibm.epm.query.dto.model.SortOrderDTO;
import com.ibm.epm.query.dto.model.TermDTO;
import com.ibm.epm.query.dto.model.TreeDTO;
import com.ibm.epm.query.dto.model.UIItemDTO;
import com.ibm.epm.query.dto.model.UIItemSetDTO;
import com.ibm.epm.query.dto.model.VariableDTO;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class QueryFactoryImpl extends EFactoryImpl implements
		QueryFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static QueryFactory init() {
		// The registry lookup and the cast share one try block, so a registered factory of the
		// wrong type (ClassCastException) is handled the same way as a failed lookup.
		try {
			QueryFactory theQueryFactory = (QueryFactory)EPackage.Registry.INSTANCE.getEFactory("http://schema.ibm.com/tara/2008/Query"); //$NON-NLS-1$ 
			// A null result means no factory is registered for that namespace, so control falls
			// through to the fallback below.
			if (theQueryFactory != null) {
				return theQueryFactory;
			}
		}
		catch (Exception exception) {
			// The exception is logged, not rethrown, so a caller of init always gets a usable
			// factory back.
			EcorePlugin.INSTANCE.log(exception);
		}
		// This fallback instance is not put into the registry here, so each failed lookup produces
		// a separate factory.
		return new QueryFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public QueryFactoryImpl() {
		super();
	}

	/**
	 * The case numbers must line up with the classifier IDs the package assigns, from 0 to 22. For
	 * example, an EClass with ID 22 yields a ReportInfoDTOImpl, whose eStaticClass returns
	 * REPORT_INFO_DTO. Any other ID throws IllegalArgumentException with the class name in the
	 * message.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return (EObject) createQueryDTO();
			case 1: return (EObject) createExpressionDTO();
			case 2: return (EObject) createUIItemDTO();
			case 3: return (EObject) createUIItemSetDTO();
			case 4: return (EObject) createOperatorSetDTO();
			case 5: return (EObject) createResultSetDTO();
			case 6: return (EObject) createColumnHeaderDTO();
			case 7: return (EObject) createResultRowDTO();
			case 8: return (EObject) createScopedQueriesDTO();
			case 9: return (EObject) createTreeDTO();
			case 10: return (EObject) createAttributeDTO();
			case 11: return (EObject) createOperatorDTO();
			case 12: return (EObject) createPresentationDTO();
			// createProperty is typed as Map.Entry, so this cast succeeds only if the PropertyImpl
			// object is itself an EObject.
			case 13: return (EObject) createProperty();
			case 14: return (EObject) createVariableDTO();
			case 15: return (EObject) createEditableQueryDTO();
			case 16: return (EObject) createTermDTO();
			case 17: return (EObject) createAttributeExpressionDTO();
			case 18: return (EObject) createSortOrderDTO();
			case 19: return (EObject) createHistogramDTO();
			case 20: return (EObject) createGroupCountDTO();
			case 21: return (EObject) createOperationReportDTO();
			case 22: return (EObject) createReportInfoDTO();
			default:
				// Reached for IDs outside 0 to 22, so a classifier added to the package also needs
				// a case here.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Every create method returns a new, unshared object. The constructors shown for
	 * ReportInfoDTOImpl and ResultRowDTOImpl are protected, which makes this factory the way code
	 * outside the package builds them.
	 */
	public QueryDTO createQueryDTO() {
		QueryDTOImpl queryDTO = new QueryDTOImpl();
		return queryDTO;
	}

	public ExpressionDTO createExpressionDTO() {
		ExpressionDTOImpl expressionDTO = new ExpressionDTOImpl();
		return expressionDTO;
	}

	public UIItemDTO createUIItemDTO() {
		UIItemDTOImpl uiItemDTO = new UIItemDTOImpl();
		return uiItemDTO;
	}

	public UIItemSetDTO createUIItemSetDTO() {
		UIItemSetDTOImpl uiItemSetDTO = new UIItemSetDTOImpl();
		return uiItemSetDTO;
	}

	public OperatorSetDTO createOperatorSetDTO() {
		OperatorSetDTOImpl operatorSetDTO = new OperatorSetDTOImpl();
		return operatorSetDTO;
	}

	public ResultSetDTO createResultSetDTO() {
		ResultSetDTOImpl resultSetDTO = new ResultSetDTOImpl();
		return resultSetDTO;
	}

	public ColumnHeaderDTO createColumnHeaderDTO() {
		ColumnHeaderDTOImpl columnHeaderDTO = new ColumnHeaderDTOImpl();
		return columnHeaderDTO;
	}

	public ResultRowDTO createResultRowDTO() {
		ResultRowDTOImpl resultRowDTO = new ResultRowDTOImpl();
		return resultRowDTO;
	}

	public ScopedQueriesDTO createScopedQueriesDTO() {
		ScopedQueriesDTOImpl scopedQueriesDTO = new ScopedQueriesDTOImpl();
		return scopedQueriesDTO;
	}

	public TreeDTO createTreeDTO() {
		TreeDTOImpl treeDTO = new TreeDTOImpl();
		return treeDTO;
	}

	public AttributeDTO createAttributeDTO() {
		AttributeDTOImpl attributeDTO = new AttributeDTOImpl();
		return attributeDTO;
	}

	public OperatorDTO createOperatorDTO() {
		OperatorDTOImpl operatorDTO = new OperatorDTOImpl();
		return operatorDTO;
	}

	public PresentationDTO createPresentationDTO() {
		PresentationDTOImpl presentationDTO = new PresentationDTOImpl();
		return presentationDTO;
	}

	public Map.Entry createProperty() {
		PropertyImpl property = new PropertyImpl();
		return property;
	}

	public VariableDTO createVariableDTO() {
		VariableDTOImpl variableDTO = new VariableDTOImpl();
		return variableDTO;
	}

	public EditableQueryDTO createEditableQueryDTO() {
		EditableQueryDTOImpl editableQueryDTO = new EditableQueryDTOImpl();
		return editableQueryDTO;
	}

	public TermDTO createTermDTO() {
		TermDTOImpl termDTO = new TermDTOImpl();
		return termDTO;
	}

	public AttributeExpressionDTO createAttributeExpressionDTO() {
		AttributeExpressionDTOImpl attributeExpressionDTO = new AttributeExpressionDTOImpl();
		return attributeExpressionDTO;
	}

	public SortOrderDTO createSortOrderDTO() {
		SortOrderDTOImpl sortOrderDTO = new SortOrderDTOImpl();
		return sortOrderDTO;
	}

	public HistogramDTO createHistogramDTO() {
		HistogramDTOImpl histogramDTO = new HistogramDTOImpl();
		return histogramDTO;
	}

	public GroupCountDTO createGroupCountDTO() {
		GroupCountDTOImpl groupCountDTO = new GroupCountDTOImpl();
		return groupCountDTO;
	}

	public OperationReportDTO createOperationReportDTO() {
		OperationReportDTOImpl operationReportDTO = new OperationReportDTOImpl();
		return operationReportDTO;
	}

	/**
	 * The new report info starts with its set flags at zero, so isSet checks are false for
	 * severity, summary and description until a setter runs.
	 */
	public ReportInfoDTO createReportInfoDTO() {
		ReportInfoDTOImpl reportInfoDTO = new ReportInfoDTOImpl();
		return reportInfoDTO;
	}

	/**
	 * The cast assumes the package attached to this factory is the query package; a factory
	 * attached to any other package would throw ClassCastException here.
	 */
	public QueryPackage getQueryPackage() {
		return (QueryPackage)getEPackage();
	}

	public static QueryPackage getPackage() {
		// Needs no factory instance, because it reads the package singleton directly instead of
		// the package attached to a factory.
		return QueryPackage.eINSTANCE;
	}

} //QueryFactoryImpl
