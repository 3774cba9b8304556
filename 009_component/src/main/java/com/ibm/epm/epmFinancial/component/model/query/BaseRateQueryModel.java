/*
 * Declares the queryable fields of a Rate item: name, description and selfURI strings, the numeric
 * costRate and sellingRate, and a numeric id. Single and many nested interfaces share it, and the
 * single one exposes a top-level ROOT model.
 */
package com.ibm.epm.epmFinancial.component.model.query;

import com.ibm.epm.epmFinancial.component.model.query.impl.RateQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseRateQueryModel extends BaseAuditableQueryModel
{
	public static interface RateQueryModel extends BaseRateQueryModel, ISingleItemQueryModel
	{
		public static final RateQueryModel ROOT = new RateQueryModelImpl(null, null);
	}
	
	public static interface ManyRateQueryModel extends BaseRateQueryModel, IManyItemQueryModel
	{
		// no additional properties or methods
	}
	public IStringField name();
	
	public IStringField description();
	
	/**
	 * Both rate fields are registered by the implementation with BigDecimal as their value type.
	 */
	public INumericField costRate();
	
	public INumericField sellingRate();
	
	public IStringField selfURI();
	
	public INumericField id();
}
