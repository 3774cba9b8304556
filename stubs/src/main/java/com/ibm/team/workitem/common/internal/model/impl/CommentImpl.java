// Stand-in for the host team server: a comment, contained in its work item.
package com.ibm.team.workitem.common.internal.model.impl;

import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.workitem.common.internal.model.ModelPackage;
import com.ibm.team.workitem.common.model.IComment;

import java.sql.Timestamp;

import org.eclipse.emf.ecore.impl.EObjectImpl;

public class CommentImpl extends EObjectImpl implements IComment {
	protected CommentImpl() {
		super();
		eSetClass(ModelPackage.eINSTANCE.getComment());
	}

	CommentImpl(IContributorHandle creator, XMLString content) {
		this();
		eSet(eClass().getEStructuralFeature("creator"), ModelItemImpl.handle(creator));
		eSet(eClass().getEStructuralFeature("content"), ModelItemImpl.text(content));
		eSet(eClass().getEStructuralFeature("creationDate"), new Timestamp(System.currentTimeMillis()));
	}

	public IContributorHandle getCreator() {
		return (IContributorHandle) eGet(eClass().getEStructuralFeature("creator"));
	}

	public Timestamp getCreationDate() {
		return (Timestamp) eGet(eClass().getEStructuralFeature("creationDate"));
	}

	public XMLString getHTMLContent() {
		return ModelItemImpl.xml(eGet(eClass().getEStructuralFeature("content")));
	}
}
