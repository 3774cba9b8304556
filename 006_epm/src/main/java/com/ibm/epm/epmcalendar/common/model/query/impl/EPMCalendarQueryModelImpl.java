/*
 * Implements the calendar query model over the inherited auditable query implementation. Plain
 * fields are created and registered by name in initProperties, while the calendarAdoptedFrom
 * reference is only named there and is built on first use. Because that reference is itself an
 * EPMCalendarQueryModelImpl, paths can chain through adopted calendars, and each link is created
 * lazily when it is asked for.
 */
package com.ibm.epm.epmcalendar.common.model.query.impl;

import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarQueryModel;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.EnumField;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class EPMCalendarQueryModelImpl extends AuditableQueryModelImpl implements BaseEPMCalendarQueryModel.ManyEPMCalendarQueryModel, BaseEPMCalendarQueryModel.EPMCalendarQueryModel {
	private StringField name;

	private NumericField hrsPerDay;

	private EnumField calendarType;

	private EPMCalendarQueryModelImpl calendarAdoptedFrom;

	private StringField selfURI;

	/**
	 * anExtent is the parent path and aField the name under it; ROOT passes null for both.
	 */
	public EPMCalendarQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		this._implementation.setItemType("EPMCalendar", "com.ibm.epm.calendar.common");
	}

	public StringField name() {
		return this.name;
	}

	public NumericField hrsPerDay() {
		return this.hrsPerDay;
	}

	public EnumField calendarType() {
		return this.calendarType;
	}

	/**
	 * The nested model uses this model's _implementation as its extent and "calendarAdoptedFrom"
	 * as its field name. The lock makes concurrent first calls share one instance, and each nested
	 * model builds its own next link only when asked, so no chain is built up front.
	 */
	public EPMCalendarQueryModelImpl calendarAdoptedFrom() {
		EPMCalendarQueryModelImpl calendarAdoptedFrom;
		synchronized (this) {
			if (this.calendarAdoptedFrom == null) {
				this.calendarAdoptedFrom = new EPMCalendarQueryModelImpl(
						this._implementation, "calendarAdoptedFrom");
			}
			calendarAdoptedFrom = this.calendarAdoptedFrom;
		}

		return calendarAdoptedFrom;
	}

	public StringField selfURI() {
		return this.selfURI;
	}

	protected void initProperties(List allFieldNames, List allReferenceNames,
			Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);

		this.name = new StringField(this._implementation, "name");
		allFieldNames.add("name");
		allFields.put("name", this.name);

		// hrsPerDay is numeric with BigDecimal as its value type.
		this.hrsPerDay = new NumericField(this._implementation, "hrsPerDay",
				BigDecimal.class.getName());
		allFieldNames.add("hrsPerDay");
		allFields.put("hrsPerDay", this.hrsPerDay);

		this.calendarType = new EnumField(this._implementation, "calendarType");
		allFieldNames.add("calendarType");
		allFields.put("calendarType", this.calendarType);

		// Only the name is listed; the model object itself comes from getReference or
		// calendarAdoptedFrom().
		allReferenceNames.add("calendarAdoptedFrom");

		this.selfURI = new StringField(this._implementation, "selfURI");
		allFieldNames.add("selfURI");
		allFields.put("selfURI", this.selfURI);
	}

	/**
	 * "calendarAdoptedFrom" resolves to the same lazily built object that calendarAdoptedFrom()
	 * returns; other names go to the superclass.
	 */
	protected AbstractQueryPathModel getReference(String name) {
		if ("calendarAdoptedFrom".equals(name)) {
			return calendarAdoptedFrom();
		}

		return super.getReference(name);
	}

}
