// Stand-in for the host team server: where a queryable attribute lies in a query model: the path
// of references from the root model to the item that holds the attribute (a link attribute at the
// root of the path stands for the linked item, the root model), and the attribute there, a field
// or a reference to another item.
package com.ibm.team.workitem.service.internal.query;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.model.ItemType;
import com.ibm.team.repository.common.query.ast.IDynamicQueryModel;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;
import com.ibm.team.workitem.common.internal.expression.QueryableLinkAttribute;
import com.ibm.team.workitem.common.internal.model.impl.WorkItemImpl;
import com.ibm.team.workitem.common.internal.util.QueryableAttributePath;
import com.ibm.team.workitem.common.model.AttributeTypes;

import java.util.List;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ReferencePath {
	private final IDynamicQueryModel fParent;
	private final IQueryableAttribute fAttribute;
	private final String fIdentifier;
	private final boolean fIsField;

	public ReferencePath(IDynamicQueryModel root, IQueryableAttribute attribute) {
		List<IQueryableAttribute> path = QueryableAttributePath.getPath(attribute);
		if (path.get(0) instanceof QueryableLinkAttribute) {
			path = path.subList(1, path.size());
		}
		IDynamicQueryModel parent = root;
		for (int i = 0; i < path.size() - 1; i++) {
			parent = parent.getReference(path.get(i).getIdentifier());
		}
		fParent = parent;
		fAttribute = attribute;
		fIdentifier = attribute.getIdentifier();
		fIsField = !isReference(parent, attribute);
	}

	/**
	 * A reference when the item holding it has an EMF reference of that name; where the holder's
	 * type is not known, when the attribute's values are items.
	 */
	private static boolean isReference(IDynamicQueryModel parent, IQueryableAttribute attribute) {
		IItemType itemType = parent.getItemType();
		if (itemType instanceof ItemType) {
			EStructuralFeature feature = ((ItemType) itemType).getEClass().getEStructuralFeature(attribute.getIdentifier());
			if (feature != null) {
				return feature instanceof EReference;
			}
		}
		return AttributeTypes.getAttributeType(attribute.getAttributeType()).getItemType() != null;
	}

	/** Whether the attribute is a field of its item (else a reference to another item). */
	public boolean isField() {
		return fIsField;
	}

	public IField getField() {
		return fParent.getField(fIdentifier);
	}

	/** The query model of the item that holds the attribute. */
	public IDynamicQueryModel getParentReference() {
		return fParent;
	}

	/** The query model of the item that the attribute references. */
	public IDynamicQueryModel getReference() {
		return fParent.getReference(fIdentifier);
	}

	/** The query models of references are made on first use, so this is getReference(). */
	public IDynamicQueryModel getReference(boolean create) {
		return getReference();
	}

	/** The extension entries (key, value) of the holding item that keep values of the attribute's type. */
	public IDynamicQueryModel getStateExtensionQueryModel() {
		return fParent.getReference(WorkItemImpl.extensionsName(fAttribute.getAttributeType()));
	}
}
