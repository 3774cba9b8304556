package com.ibm.epm.resourceassignment.common.model.query;

import com.ibm.epm.resourceassignment.common.model.query.impl.EPMCriticalPathQueryModelImpl;
import com.ibm.team.repository.common.query.ast.IDateTimeField;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.IStringField;

/**
 * Base query model interface for accessing queryable model properties for EPMCriticalPath items.
 * This base interface is also used as a super interface when walking query paths.
 */
public interface BaseEPMCriticalPathQueryModel extends com.ibm.team.repository.common.model.query.BaseSimpleItemQueryModel {
	
	/**
	 * Unlike the other models here, this one extends BaseSimpleItemQueryModel rather than
	 * BaseAuditableQueryModel.
	 */
	IStringField selfURI();
	
	INumericField slack();
	
	IDateTimeField earlyStartDate();
	
	IDateTimeField earlyFinishDate();
	
	IDateTimeField lateStartDate();
	
	IDateTimeField lateFinishDate();
	
	IStringField projectID();
	
	INumericField id();
	
	
	static interface ManyEPMCriticalPathQueryModel extends BaseEPMCriticalPathQueryModel, com.ibm.team.repository.common.query.ast.IManyItemQueryModel {
	}
	
	static interface EPMCriticalPathQueryModel extends BaseEPMCriticalPathQueryModel, com.ibm.team.repository.common.query.ast.ISingleItemQueryModel {
		/**
		 * Shared instance built with both constructor arguments null. Interface fields are
		 * implicitly static final.
		 */
		EPMCriticalPathQueryModel ROOT = new EPMCriticalPathQueryModelImpl(null, null);
	}

}
