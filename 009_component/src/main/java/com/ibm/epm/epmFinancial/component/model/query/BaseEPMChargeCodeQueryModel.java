/*
 * Declares the queryable fields of an EPMChargeCode item: text fields such as name, code and
 * parent, two boolean flags, an enum state and a numeric id. The single and many nested interfaces
 * share this contract, and the single one exposes a ROOT model built with no parent path.
 */
package com.ibm.epm.epmFinancial.component.model.query;

import com.ibm.epm.epmFinancial.component.model.query.impl.EPMChargeCodeQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IBooleanField;
import com.ibm.team.repository.common.query.ast.IEnumField;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseEPMChargeCodeQueryModel extends BaseAuditableQueryModel
{
	public static interface EPMChargeCodeQueryModel extends BaseEPMChargeCodeQueryModel, ISingleItemQueryModel
	{
		/**
		 * Null path and null field name make this the top-level starting point for charge code
		 * queries.
		 */
		public static final EPMChargeCodeQueryModel ROOT = new EPMChargeCodeQueryModelImpl(null, null);
	}
	public static interface ManyEPMChargeCodeQueryModel extends BaseEPMChargeCodeQueryModel, IManyItemQueryModel
	{
		// no additional properties or methods
	}
	public IStringField name();
	
	public IStringField description();
	
	public IBooleanField billable();
	
	public IStringField code();
	
	public IStringField selfURI();
	
	public IEnumField state();
	
	/**
	 * A plain string field, not a reference, so queries can compare its value but cannot navigate
	 * through it the way the budget model navigates financialDetails.
	 */
	public IStringField parent();
	
	public IBooleanField accountHead();
	
	public INumericField id();
}
