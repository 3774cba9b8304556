// Stand-in for the host team server: implementation of the QueryDescriptor EClass. The expression
// is held as given (setExpression changes no persisted property); the query service writes its
// XML form into expressionText when it saves the descriptor, and a stored descriptor restores its
// expression from there on first use.
package com.ibm.team.workitem.common.internal.query.impl;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.model.impl.AuditableImpl;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.SerializationException;
import com.ibm.team.workitem.common.internal.expression.XMLPersistableElement;
import com.ibm.team.workitem.common.internal.query.QueryDescriptor;
import com.ibm.team.workitem.common.internal.query.QueryPackage;
import com.ibm.team.workitem.common.query.IAssociation;
import com.ibm.team.workitem.common.query.IAssociations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectEList;

public class QueryDescriptorImpl extends AuditableImpl implements QueryDescriptor {
	protected String name;
	protected String description;
	protected String queryType;
	protected String expressionText;
	protected IProjectAreaHandle projectArea;
	protected IContributorHandle creator;
	protected EList<IItemHandle> internalAssociations;

	/** The expression as set, or as restored from expressionText. */
	private Expression fExpression;

	protected EClass eStaticClass() {
		return QueryPackage.eINSTANCE.getQueryDescriptor();
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		checkMutable();
		String old = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.QUERY_DESCRIPTOR__NAME, old, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		checkMutable();
		String old = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.QUERY_DESCRIPTOR__DESCRIPTION, old, description));
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String newQueryType) {
		checkMutable();
		String old = queryType;
		queryType = newQueryType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.QUERY_DESCRIPTOR__QUERY_TYPE, old, queryType));
	}

	public String getExpressionText() {
		return expressionText;
	}

	public void setExpressionText(String newExpressionText) {
		checkMutable();
		String old = expressionText;
		expressionText = newExpressionText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.QUERY_DESCRIPTOR__EXPRESSION_TEXT, old, expressionText));
	}

	public IProjectAreaHandle getProjectArea() {
		return projectArea;
	}

	public void setProjectArea(IProjectAreaHandle newProjectArea) {
		checkMutable();
		IProjectAreaHandle old = projectArea;
		projectArea = newProjectArea;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.QUERY_DESCRIPTOR__PROJECT_AREA, old, projectArea));
	}

	public IContributorHandle getCreator() {
		return creator;
	}

	public void setCreator(IContributorHandle newCreator) {
		checkMutable();
		IContributorHandle old = creator;
		creator = newCreator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.QUERY_DESCRIPTOR__CREATOR, old, creator));
	}

	/**
	 * This stub treats a creator as set only while it is non-null. In EMF-generated code an
	 * unsettable feature keeps a separate "set" flag instead, so there an explicit
	 * setCreator(null) still reads as set until the feature is unset.
	 */
	public boolean isSetCreator() {
		return creator != null;
	}

	public EList<IItemHandle> getInternalAssociations() {
		if (internalAssociations == null) {
			internalAssociations = new EObjectEList<IItemHandle>(IItemHandle.class, this, QueryPackage.QUERY_DESCRIPTOR__INTERNAL_ASSOCIATIONS);
		}
		return internalAssociations;
	}

	/**
	 * This stub treats an empty list the same as one never created, so clearing the associations
	 * makes the feature read as unset. An unsettable list generated by EMF stays set after it is
	 * cleared, until it is explicitly unset.
	 */
	public boolean isSetInternalAssociations() {
		return internalAssociations != null && !internalAssociations.isEmpty();
	}

	public Expression getExpression() {
		if (fExpression == null && expressionText != null) {
			try {
				fExpression = XMLPersistableElement.restoreExpression(expressionText);
			} catch (SerializationException e) {
				throw new IllegalStateException(e.getMessage(), e);
			}
		}
		return fExpression;
	}

	public void setExpression(Expression expression) {
		fExpression = expression;
	}

	/** A working copy keeps the expression as it is held here. */
	public IItem getWorkingCopy() {
		QueryDescriptorImpl copy = (QueryDescriptorImpl) super.getWorkingCopy();
		copy.fExpression = fExpression;
		return copy;
	}

	public IAssociations getAssociations() {
		return new Associations();
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case QueryPackage.QUERY_DESCRIPTOR__NAME:
			return getName();
		case QueryPackage.QUERY_DESCRIPTOR__DESCRIPTION:
			return getDescription();
		case QueryPackage.QUERY_DESCRIPTOR__QUERY_TYPE:
			return getQueryType();
		case QueryPackage.QUERY_DESCRIPTOR__EXPRESSION_TEXT:
			return getExpressionText();
		case QueryPackage.QUERY_DESCRIPTOR__PROJECT_AREA:
			return getProjectArea();
		case QueryPackage.QUERY_DESCRIPTOR__CREATOR:
			return getCreator();
		case QueryPackage.QUERY_DESCRIPTOR__INTERNAL_ASSOCIATIONS:
			return getInternalAssociations();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case QueryPackage.QUERY_DESCRIPTOR__NAME:
			setName((String) newValue);
			return;
		case QueryPackage.QUERY_DESCRIPTOR__DESCRIPTION:
			setDescription((String) newValue);
			return;
		case QueryPackage.QUERY_DESCRIPTOR__QUERY_TYPE:
			setQueryType((String) newValue);
			return;
		case QueryPackage.QUERY_DESCRIPTOR__EXPRESSION_TEXT:
			setExpressionText((String) newValue);
			return;
		case QueryPackage.QUERY_DESCRIPTOR__PROJECT_AREA:
			setProjectArea((IProjectAreaHandle) newValue);
			return;
		case QueryPackage.QUERY_DESCRIPTOR__CREATOR:
			setCreator((IContributorHandle) newValue);
			return;
		case QueryPackage.QUERY_DESCRIPTOR__INTERNAL_ASSOCIATIONS:
			getInternalAssociations().clear();
			getInternalAssociations().addAll((Collection<? extends IItemHandle>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case QueryPackage.QUERY_DESCRIPTOR__NAME:
			setName(null);
			return;
		case QueryPackage.QUERY_DESCRIPTOR__DESCRIPTION:
			setDescription(null);
			return;
		case QueryPackage.QUERY_DESCRIPTOR__QUERY_TYPE:
			setQueryType(null);
			return;
		case QueryPackage.QUERY_DESCRIPTOR__EXPRESSION_TEXT:
			setExpressionText(null);
			return;
		case QueryPackage.QUERY_DESCRIPTOR__PROJECT_AREA:
			setProjectArea(null);
			return;
		case QueryPackage.QUERY_DESCRIPTOR__CREATOR:
			setCreator(null);
			return;
		case QueryPackage.QUERY_DESCRIPTOR__INTERNAL_ASSOCIATIONS:
			getInternalAssociations().clear();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case QueryPackage.QUERY_DESCRIPTOR__NAME:
			return name != null;
		case QueryPackage.QUERY_DESCRIPTOR__DESCRIPTION:
			return description != null;
		case QueryPackage.QUERY_DESCRIPTOR__QUERY_TYPE:
			return queryType != null;
		case QueryPackage.QUERY_DESCRIPTOR__EXPRESSION_TEXT:
			return expressionText != null;
		case QueryPackage.QUERY_DESCRIPTOR__PROJECT_AREA:
			return projectArea != null;
		case QueryPackage.QUERY_DESCRIPTOR__CREATOR:
			return isSetCreator();
		case QueryPackage.QUERY_DESCRIPTOR__INTERNAL_ASSOCIATIONS:
			return isSetInternalAssociations();
		}
		return super.eIsSet(featureID);
	}

	/** A view of internalAssociations: one association per target item. */
	private class Associations implements IAssociations {
		public IAssociation createAssociation(final IItemHandle target) {
			return new IAssociation() {
				public IItemHandle getTarget() {
					return target;
				}
			};
		}

		public void associate(IAssociation association) {
			if (!containsTarget(association.getTarget())) {
				getInternalAssociations().add(association.getTarget());
			}
		}

		public void disassociateAll(Class<? extends IItemHandle> targetType) {
			for (Iterator<IItemHandle> targets = getInternalAssociations().iterator(); targets.hasNext();) {
				if (targetType.isInstance(targets.next())) {
					targets.remove();
				}
			}
		}

		public List<IAssociation> filterTargets(Class<? extends IItemHandle> targetType) {
			List<IAssociation> associations = new ArrayList<IAssociation>();
			for (IItemHandle target : getInternalAssociations()) {
				if (targetType.isInstance(target)) {
					associations.add(createAssociation(target));
				}
			}
			return associations;
		}

		public boolean containsTarget(IItemHandle target) {
			for (IItemHandle associated : getInternalAssociations()) {
				if (associated.sameItemId(target)) {
					return true;
				}
			}
			return false;
		}
	}
}
