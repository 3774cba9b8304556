/*
 * Declares the queryable fields of an EPMTimeCode item: name, description, selfURI, code and
 * parent as strings, plus a numeric id. The single variant carries a ROOT model built with no
 * parent path as the entry point for time code queries.
 */
package com.ibm.epm.epmFinancial.component.model.query;

import com.ibm.epm.epmFinancial.component.model.query.impl.EPMTimeCodeQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseEPMTimeCodeQueryModel extends BaseAuditableQueryModel
{
	public static interface EPMTimeCodeQueryModel extends BaseEPMTimeCodeQueryModel, ISingleItemQueryModel
	{
		public static final EPMTimeCodeQueryModel ROOT = new EPMTimeCodeQueryModelImpl(null, null);
	}
	public static interface ManyEPMTimeCodeQueryModel extends BaseEPMTimeCodeQueryModel, IManyItemQueryModel
	{
		// no additional properties or methods
	}
	public IStringField name();
	
	public IStringField description();
	
	public IStringField	selfURI();
	
	public IStringField	code();
	
	/**
	 * Kept as a string field, so it supports value comparison only and does not lead into another
	 * query model.
	 */
	public IStringField	parent();
	
	public INumericField id();
	
}
