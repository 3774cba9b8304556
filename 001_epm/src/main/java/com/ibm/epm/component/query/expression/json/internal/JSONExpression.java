/*
 * Translates a JSON query description into a work item query Term. createExpression parses the
 * text and calls createTerm, which recurses through nested terms and builds attribute expressions
 * (attribute, operator, typed values and variables) and similarity expressions. The result is
 * wrapped under an AND term behind an internal scope term. Attributes are resolved through the
 * injected IQueryableAttributeFactory, and operators and variables through library lookups. An
 * unknown name or unparsable value ends the translation with a TeamRepositoryException, and JSON
 * faults from the EPM wrappers are converted to that same exception type at the top.
 */
package com.ibm.epm.component.query.expression.json.internal;

import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.util.NLS;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;
import com.ibm.team.workitem.common.expression.IQueryableAttributeFactory;
import com.ibm.team.workitem.common.expression.Term;
import com.ibm.team.workitem.common.expression.variables.AttributeVariableFactory;
import com.ibm.team.workitem.common.expression.variables.IAttributeVariable;
import com.ibm.team.workitem.common.internal.expression.EditableAttributeExpression;
import com.ibm.team.workitem.common.internal.expression.EditableSimilarityExpression;
import com.ibm.team.workitem.common.internal.expression.EditableTerm;
import com.ibm.team.workitem.common.model.AttributeOperation;
import com.ibm.team.workitem.common.model.AttributeType;
import com.ibm.team.workitem.common.model.AttributeTypes;
import com.ibm.team.workitem.common.model.Duration;
import com.ibm.team.workitem.common.model.DurationFormat;
import com.ibm.team.workitem.common.query.IQueryType;
import com.ibm.team.workitem.service.IAuditableServer;

import java.text.ParseException;
import java.util.HashMap;

public class JSONExpression
{
	/**
	 * Enum constant names double as the JSON keys and are read through name(), so renaming a
	 * constant changes the accepted input format.
	 */
	private enum TermIdentifiers 
	{
		attributeExpressions,
		termExpressions,
		similarityExpressions,
		operator
	}
	
	private enum AttributeExpressionIdentifiers 
	{
		attributeId,
		operator,
		variables,
		values
	}
	
	private enum SimilarityExpressionIdentifiers 
	{
		itemId,
		summary,
		content
	}
	
	private enum VariableIdentifiers 
	{
		id,
		arguments
	}
	
	private HashMap<String, IQueryableAttribute> map = new HashMap<String, IQueryableAttribute>();

	private final IAuditableServer fAuditableServer;
	private final IQueryType fQueryType;
	private final IQueryableAttributeFactory fQueryableAttributeFactory;

	/**
	 * @param auditableServer
	 *            the auditable server
	 * @param queryType
	 *            The type of query for which we are computing the query model.
	 * @param queryableAttributeFactory
	 *            used to look up the attributes named in the expression
	 */
	public JSONExpression(IAuditableServer auditableServer, IQueryType queryType, IQueryableAttributeFactory queryableAttributeFactory)
	{
		fAuditableServer = auditableServer;
		fQueryType = queryType;
		fQueryableAttributeFactory = queryableAttributeFactory;
	}

	public void setMap(HashMap<String, IQueryableAttribute> map)
	{
		this.map  = map;  
	}
	/**
	 * @return A Term whose Operator is AND. It contains an internal, empty
	 *         scope Term followed by the Term translated from the JSON content.
	 */
	public Term createExpression(String jsonExpression) throws TeamRepositoryException
	{
		try
		{
			EPMJSONObject jRootTerm = new EPMJSONObject(jsonExpression);
			EditableTerm editableTerm = createTerm(jRootTerm);
			// Wrap the parsed term together with an internal scope term
			EditableTerm scope = new EditableTerm(Term.Operator.AND);
			scope.setInternal(true);
			EditableTerm term = new EditableTerm(Term.Operator.AND);
			term.add(scope);
			term.add(editableTerm);
			Expression expression = term.createExpression();
			return (Term) expression;
		}
		catch (JSONException e)
		{
			// Parse and type errors from the EPM JSON wrappers are rethrown so callers only handle
			// TeamRepositoryException, with the original kept as cause.
			throw new TeamRepositoryException("Encountered illegal JSON content", e);
		}
	}

	private EditableTerm createTerm(EPMJSONObject jTerm) throws TeamRepositoryException, JSONException
	{
		// Lists whose lookup is null come back empty from getJSONArray, and a non-string operator
		// comes back as "". Those parts add nothing, and the operator defaults to AND.
		EPMJSONArray jAttributeExpressions = jTerm.getJSONArray(TermIdentifiers.attributeExpressions.name());
		EPMJSONArray jTerms = jTerm.getJSONArray(TermIdentifiers.termExpressions.name());
		EPMJSONArray jSimilarityExpressions = jTerm.getJSONArray(TermIdentifiers.similarityExpressions.name());
		String jOperator = jTerm.getString(TermIdentifiers.operator.name());
		EditableTerm term = new EditableTerm(getTermOperator(jOperator));
		// Children are added in a fixed order: attribute expressions, then nested terms, then
		// similarity expressions, each in array order.
		for (int i = 0; i < jAttributeExpressions.length(); i++)
		{
			EditableAttributeExpression expression = createAttributeExpression(jAttributeExpressions.getJSONObject(i));
			term.add(expression);
		}
		for (int i = 0; i < jTerms.length(); i++)
		{
			EPMJSONObject jsonObject = jTerms.getJSONObject(i);
			// A nested term is translated only when it carries an attributeExpressions key. One
			// holding only similarity expressions or sub-terms is dropped without error.
			if(jsonObject.has(TermIdentifiers.attributeExpressions.name()))
			{
				EditableTerm subTerm = createTerm(jTerms.getJSONObject(i));
				term.add(subTerm);
			}
		}
		for (int i = 0; i < jSimilarityExpressions.length(); i++)
		{
			EditableSimilarityExpression expression = createSimilarityExpression(jSimilarityExpressions.getJSONObject(i));
			term.add(expression);
		}
		return term;
	}

	private EditableSimilarityExpression createSimilarityExpression(EPMJSONObject jSimilarityExpr) throws JSONException, TeamRepositoryException
	{	
		jSimilarityExpr.getString(SimilarityExpressionIdentifiers.itemId.name());
		// An absent key gives null. A present non-string value gives "", since getString falls
		// back to the empty string.
		String summary = jSimilarityExpr.has(SimilarityExpressionIdentifiers.summary.name()) ? jSimilarityExpr.getString(SimilarityExpressionIdentifiers.summary.name()) : null;
		String content = jSimilarityExpr.has(SimilarityExpressionIdentifiers.content.name()) ? jSimilarityExpr.getString(SimilarityExpressionIdentifiers.content.name()) : null;
		// Summary and content arrive as XML text and are reduced to plain text before the
		// similarity expression is built. The third argument is always null here.
		String plainSummary = summary != null ? XMLString.createFromXMLText(summary).getPlainText() : null;
		String plainContent = content != null ? XMLString.createFromXMLText(content).getPlainText() : null;
		return new EditableSimilarityExpression(plainSummary, plainContent, null);
	}

	private EditableAttributeExpression createAttributeExpression(EPMJSONObject jExpr) throws JSONException, TeamRepositoryException
	{
		String attributeId = jExpr.getString(AttributeExpressionIdentifiers.attributeId.name());
		String operatorId = jExpr.getString(AttributeExpressionIdentifiers.operator.name());
		EPMJSONArray jValues = jExpr.getJSONArray(AttributeExpressionIdentifiers.values.name());
		EPMJSONArray jVariables = jExpr.getJSONArray(AttributeExpressionIdentifiers.variables.name());
		// Both lookups throw before any expression is built, so an unknown id or operator never
		// produces a partial expression.
		IQueryableAttribute attribute = getAttribute(attributeId);
		AttributeOperation operator = getAttributeOperator(operatorId);
		EditableAttributeExpression expression = new EditableAttributeExpression(attribute, operator);
		// Literal values are added before variables, so the value list holds the values in array
		// order, followed by the variables.
		for (int i = 0; i < jValues.length(); i++)
		{
			String stringValue = jValues.getString(i);
			// Each string is converted by the attribute's type. Duration attributes are parsed
			// with DurationFormat and stored as the Long from Duration.longValue(). All other
			// types go through AttributeType.valueOf with a null second argument.
			AttributeType type = AttributeTypes.getAttributeType(attribute.getAttributeType());
			Object value;
			if ("duration".equals(type.getIdentifier())) {
				value = parseDuration(stringValue);
			} else {
				value = type.valueOf(stringValue, null);
			}
			expression.addValue(value);
		}
		for (int i = 0; i < jVariables.length(); i++)
		{
			EPMJSONObject jVariable = jVariables.getJSONObject(i);
			IAttributeVariable<?> variable = getVariable(jVariable);
			expression.addValue(variable);
		}
		return expression;
	}

	private Long parseDuration(String stringValue) throws TeamRepositoryException
	{
		DurationFormat format = DurationFormat.getInstance();
		try {
			Duration duration = format.parse(stringValue);
			return duration.longValue();
		} catch (ParseException e) {
			// The ParseException becomes a TeamRepositoryException naming the rejected text,
			// matching the other lookup failures.
			throw new TeamRepositoryException(NLS.bind("Illegal duration value: {0}", stringValue));
		}
	}

	private Term.Operator getTermOperator(String operatorId) throws TeamRepositoryException
	{
		Term.Operator operator = null;
		// An absent operator reaches this method as "" from getString and selects the AND default.
		// Any other text is resolved by Term.Operator.valueOf.
		if (operatorId != null && !"".equals(operatorId)) { // $NON-NLS-1$
			operator = Term.Operator.valueOf(operatorId);
			if (operator == null)
				throw new TeamRepositoryException(NLS.bind("Unknown term operator: {0}", operatorId));
		} else {
			// Default to AND
			operator = Term.Operator.AND;
		}
		return operator;
	}

	private AttributeOperation getAttributeOperator(String operatorId) throws TeamRepositoryException
	{
		AttributeOperation operator = AttributeOperation.find(operatorId);
		if (operator == null)
			throw new TeamRepositoryException(NLS.bind("Unknown operator: {0}", operatorId));
		return operator;
	}

	private IQueryableAttribute getAttribute(String attributeId) throws TeamRepositoryException
	{
		// Only the attribute id is passed; the other three lookup arguments are null.
		IQueryableAttribute attribute = fQueryableAttributeFactory.findAttribute(null,
				attributeId,
				null,
				null);

		if (attribute == null)
			throw new TeamRepositoryException(NLS.bind("Unknown attribute: {0}", attributeId));
		return attribute;
	}

	private IAttributeVariable<?> getVariable(EPMJSONObject jVariable) throws JSONException, TeamRepositoryException
	{
		// A missing arguments key passes "" to setArguments, since getString never returns null.
		String variableId = jVariable.getString(VariableIdentifiers.id.name());
		String arguments = jVariable.getString(VariableIdentifiers.arguments.name());
		// The variable object comes from AttributeVariableFactory by id. Its arguments are applied
		// before it is added to the expression as a value.
		IAttributeVariable<?> variable = AttributeVariableFactory.getInstance().getVariable(variableId);
		if (variable == null)
			throw new TeamRepositoryException(NLS.bind("Unknown variable: {0}", variableId));
		variable.setArguments(arguments);
		return variable;
	}
}
