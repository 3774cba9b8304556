/*
 * Declares the typed query paths for calendar exception items, on top of the auditable paths it
 * inherits: two date-time fields, two string fields, five numeric fields, two enum fields, one
 * boolean field, and a path that leads into the calendar query model. The nested many and single
 * interfaces combine these same paths with collection-valued or single-item query behaviour.
 */
package com.ibm.epm.epmcalendar.common.model.query;

import com.ibm.epm.epmcalendar.common.model.query.impl.EPMCalendarExceptionQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IBooleanField;
import com.ibm.team.repository.common.query.ast.IDateTimeField;
import com.ibm.team.repository.common.query.ast.IEnumField;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseEPMCalendarExceptionQueryModel extends BaseAuditableQueryModel {
	public interface ManyEPMCalendarExceptionQueryModel extends IManyItemQueryModel, BaseEPMCalendarExceptionQueryModel {
	}

	public interface EPMCalendarExceptionQueryModel extends ISingleItemQueryModel, BaseEPMCalendarExceptionQueryModel {
		/**
		 * Shared starting point for queries over exceptions, built with no parent path and no
		 * field name.
		 */
		public static final EPMCalendarExceptionQueryModel ROOT = new EPMCalendarExceptionQueryModelImpl(null, null);
	}

	IDateTimeField fromDate();

	IDateTimeField toDate();

	IStringField comment();

	INumericField hoursBlocked();

	BaseEPMCalendarQueryModel.EPMCalendarQueryModel calendar();

	IEnumField exceptionType();

	IEnumField dayOfWeek();

	INumericField dayOfMonth();

	INumericField monthOfYear();

	IStringField selfURI();

	INumericField duration();

	INumericField effort();
	
	IBooleanField active();
	
}
