/*
 * Declares the query paths for calendar items: name and self URI as strings, a numeric
 * hours-per-day value, an enum calendar type, and calendarAdoptedFrom, which leads back into this
 * same model so paths can chain from one calendar to another.
 */
package com.ibm.epm.epmcalendar.common.model.query;

import com.ibm.epm.epmcalendar.common.model.query.impl.EPMCalendarQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IEnumField;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseEPMCalendarQueryModel extends BaseAuditableQueryModel {
	public interface ManyEPMCalendarQueryModel extends IManyItemQueryModel, BaseEPMCalendarQueryModel {
	}

	public interface EPMCalendarQueryModel extends ISingleItemQueryModel, BaseEPMCalendarQueryModel {
		/**
		 * Root path for queries over calendars, built with no parent and no field name.
		 */
		public static final EPMCalendarQueryModel ROOT = new EPMCalendarQueryModelImpl(null, null);
	}

	IStringField name();

	INumericField hrsPerDay();

	IEnumField calendarType();

	EPMCalendarQueryModel calendarAdoptedFrom();

	IStringField selfURI();

}
