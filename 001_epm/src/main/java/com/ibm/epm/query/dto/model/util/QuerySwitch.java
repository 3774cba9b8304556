/*
 * Dispatches a query model object to a handler method chosen by its metaclass, so subclasses can
 * act on each DTO type by overriding only the handlers they need. doSwitch(EObject) reads the
 * object's EClass, and if that class belongs to the query package, its classifier ID selects a
 * typed case method. Otherwise the first supertype is followed until a package class is found, or
 * defaultCase is reached when no supertype remains. Every case method here returns null, which
 * means "not handled" and sends control on to defaultCase. The package instance sits in a static
 * field that is shared by all instances and filled on first construction.
 */
package com.ibm.epm.query.dto.model.util;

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

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class QuerySwitch {

    /**
     * Shared by every QuerySwitch instance; doSwitch compares a class's container to it by
     * identity to decide whether that class's classifier ID can be switched on.
     */
    protected static QueryPackage modelPackage;

    public QuerySwitch() {
        // The field is assigned only while it is still null, so later constructions reuse the
        // value the first one set.
        if (modelPackage == null) {
            modelPackage = QueryPackage.eINSTANCE;
        }
    }

    /**
     * Entry point: dispatches on the object's own metaclass, so a null argument fails here on the
     * eClass call.
     */
    public Object doSwitch(EObject theEObject) {
        return doSwitch(theEObject.eClass(), theEObject);
    }

    protected Object doSwitch(EClass theEClass, EObject theEObject) {
        // Only classes directly contained in the query package use the ID switch, because IDs from
        // any other package would select the wrong case.
        if (theEClass.eContainer() == modelPackage) {
            return doSwitch(theEClass.getClassifierID(), theEObject);
        } else {
            List eSuperTypes = theEClass.getESuperTypes();
            // Only the first supertype is followed and the others are ignored. For example, a
            // foreign class whose supertypes are [the QueryDTO class, another class] recurses once
            // and lands on ID 0, caseQueryDTO. A foreign class with no supertypes goes straight to
            // defaultCase.
            return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch((EClass) eSuperTypes.get(0), theEObject);
        }
    }

    /**
     * IDs 0 to 22 each map to one model class. Each cast relies on the ID matching the object's
     * Java type, so a mismatch raises ClassCastException. Any ID outside this range goes to
     * defaultCase.
     */
    protected Object doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case 0: {
                QueryDTO queryDTO = (QueryDTO) theEObject;
                Object result = caseQueryDTO(queryDTO);
                // A null from the typed handler means it declined, so the generic handler gets the
                // object instead.
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 1: {
                ExpressionDTO expressionDTO = (ExpressionDTO) theEObject;
                Object result = caseExpressionDTO(expressionDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 2: {
                UIItemDTO uiItemDTO = (UIItemDTO) theEObject;
                Object result = caseUIItemDTO(uiItemDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 3: {
                UIItemSetDTO uiItemSetDTO = (UIItemSetDTO) theEObject;
                Object result = caseUIItemSetDTO(uiItemSetDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 4: {
                OperatorSetDTO operatorSetDTO = (OperatorSetDTO) theEObject;
                Object result = caseOperatorSetDTO(operatorSetDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 5: {
                ResultSetDTO resultSetDTO = (ResultSetDTO) theEObject;
                Object result = caseResultSetDTO(resultSetDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 6: {
                ColumnHeaderDTO columnHeaderDTO = (ColumnHeaderDTO) theEObject;
                Object result = caseColumnHeaderDTO(columnHeaderDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 7: {
                ResultRowDTO resultRowDTO = (ResultRowDTO) theEObject;
                Object result = caseResultRowDTO(resultRowDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 8: {
                ScopedQueriesDTO scopedQueriesDTO = (ScopedQueriesDTO) theEObject;
                Object result = caseScopedQueriesDTO(scopedQueriesDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 9: {
                TreeDTO treeDTO = (TreeDTO) theEObject;
                Object result = caseTreeDTO(treeDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 10: {
                AttributeDTO attributeDTO = (AttributeDTO) theEObject;
                Object result = caseAttributeDTO(attributeDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 11: {
                OperatorDTO operatorDTO = (OperatorDTO) theEObject;
                Object result = caseOperatorDTO(operatorDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 12: {
                PresentationDTO presentationDTO = (PresentationDTO) theEObject;
                Object result = casePresentationDTO(presentationDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 13: {
                // The same object is viewed as a Map.Entry, so an EObject classed with ID 13 must
                // also implement Map.Entry for this cast to succeed.
                Map.Entry property = (Map.Entry) theEObject;
                Object result = caseProperty(property);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 14: {
                VariableDTO variableDTO = (VariableDTO) theEObject;
                Object result = caseVariableDTO(variableDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 15: {
                EditableQueryDTO editableQueryDTO = (EditableQueryDTO) theEObject;
                Object result = caseEditableQueryDTO(editableQueryDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 16: {
                TermDTO termDTO = (TermDTO) theEObject;
                Object result = caseTermDTO(termDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 17: {
                AttributeExpressionDTO attributeExpressionDTO = (AttributeExpressionDTO) theEObject;
                Object result = caseAttributeExpressionDTO(attributeExpressionDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            // This is the one case with a second handler. If caseSortOrderDTO returns null, the
            // object is offered to caseAttributeDTO before defaultCase. An override of
            // caseAttributeDTO therefore also sees sort orders unless caseSortOrderDTO handles
            // them first.
            case 18: {
                SortOrderDTO sortOrderDTO = (SortOrderDTO) theEObject;
                Object result = caseSortOrderDTO(sortOrderDTO);
                if (result == null)
                    result = caseAttributeDTO(sortOrderDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 19: {
                HistogramDTO histogramDTO = (HistogramDTO) theEObject;
                Object result = caseHistogramDTO(histogramDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 20: {
                GroupCountDTO groupCountDTO = (GroupCountDTO) theEObject;
                Object result = caseGroupCountDTO(groupCountDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 21: {
                OperationReportDTO operationReportDTO = (OperationReportDTO) theEObject;
                Object result = caseOperationReportDTO(operationReportDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 22: {
                ReportInfoDTO reportInfoDTO = (ReportInfoDTO) theEObject;
                Object result = caseReportInfoDTO(reportInfoDTO);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            default:
                // Covers IDs that no case lists, with no typed handler tried.
                return defaultCase(theEObject);
        }
    }

    /**
     * Returning null leaves the object to defaultCase, and returning any non-null value ends
     * dispatch with that value as doSwitch's result.
     */
    public Object caseQueryDTO(QueryDTO object) {
        return null;
    }

    public Object caseExpressionDTO(ExpressionDTO object) {
        return null;
    }

    public Object caseUIItemDTO(UIItemDTO object) {
        return null;
    }

    public Object caseUIItemSetDTO(UIItemSetDTO object) {
        return null;
    }

    public Object caseOperatorSetDTO(OperatorSetDTO object) {
        return null;
    }

    public Object caseResultSetDTO(ResultSetDTO object) {
        return null;
    }

    public Object caseColumnHeaderDTO(ColumnHeaderDTO object) {
        return null;
    }

    public Object caseResultRowDTO(ResultRowDTO object) {
        return null;
    }

    public Object caseScopedQueriesDTO(ScopedQueriesDTO object) {
        return null;
    }

    public Object caseTreeDTO(TreeDTO object) {
        return null;
    }

    /**
     * Reached both for ID 10 objects and for ID 18 sort orders that caseSortOrderDTO declined, so
     * an override here must accept a SortOrderDTO as well.
     */
    public Object caseAttributeDTO(AttributeDTO object) {
        return null;
    }

    public Object caseOperatorDTO(OperatorDTO object) {
        return null;
    }

    public Object casePresentationDTO(PresentationDTO object) {
        return null;
    }

    /**
     * Receives the ID 13 object cast to Map.Entry rather than to a DTO interface, so overrides
     * work through the entry's key and value.
     */
    public Object caseProperty(Map.Entry object) {
        return null;
    }

    public Object caseVariableDTO(VariableDTO object) {
        return null;
    }

    public Object caseEditableQueryDTO(EditableQueryDTO object) {
        return null;
    }

    public Object caseTermDTO(TermDTO object) {
        return null;
    }

    public Object caseAttributeExpressionDTO(AttributeExpressionDTO object) {
        return null;
    }

    /**
     * Returning null here is what lets caseAttributeDTO see the sort order next.
     */
    public Object caseSortOrderDTO(SortOrderDTO object) {
        return null;
    }

    public Object caseHistogramDTO(HistogramDTO object) {
        return null;
    }

    public Object caseGroupCountDTO(GroupCountDTO object) {
        return null;
    }

    public Object caseOperationReportDTO(OperationReportDTO object) {
        return null;
    }

    public Object caseReportInfoDTO(ReportInfoDTO object) {
        return null;
    }

    /**
     * Last step of every dispatch path that no case handles, including foreign classes without
     * supertypes and unknown IDs. Returning null here makes doSwitch itself return null for
     * unhandled objects unless a subclass overrides it.
     */
    public Object defaultCase(EObject object) {
        return null;
    }
}
