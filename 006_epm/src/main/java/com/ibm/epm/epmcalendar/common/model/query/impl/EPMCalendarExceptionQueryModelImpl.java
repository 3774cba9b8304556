/*
 * Implements the exception query model over the inherited auditable query implementation, tagging
 * its item type in the constructor. initProperties creates each plain field path and registers it
 * by name in the list and map it is given, and the accessors return those objects. The calendar
 * reference is only named there and is built on first use, by calendar() directly or through
 * getReference, and both return one shared nested model.
 */
package com.ibm.epm.epmcalendar.common.model.query.impl;

import com.ibm.epm.epmcalendar.common.model.query.BaseEPMCalendarExceptionQueryModel;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.BooleanField;
import com.ibm.team.repository.common.internal.querypath.DateTimeField;
import com.ibm.team.repository.common.internal.querypath.EnumField;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class EPMCalendarExceptionQueryModelImpl extends AuditableQueryModelImpl implements BaseEPMCalendarExceptionQueryModel.ManyEPMCalendarExceptionQueryModel, BaseEPMCalendarExceptionQueryModel.EPMCalendarExceptionQueryModel {
	/**
	 * These field objects stay null until initProperties assigns them, and the accessors return
	 * them unchanged, so a call made before that returns null.
	 */
	private DateTimeField fromDate;

	private DateTimeField toDate;

	private StringField comment;

	private NumericField hoursBlocked;

	private EPMCalendarQueryModelImpl calendar;

	private EnumField exceptionType;

	private EnumField dayOfWeek;

	private NumericField dayOfMonth;

	private NumericField monthOfYear;

	private StringField selfURI;

	private NumericField duration;

	private NumericField effort;
	
	private BooleanField active;

	/**
	 * anExtent is the parent path and aField the field name under it; ROOT passes null for both,
	 * which makes a top-level model.
	 */
	public EPMCalendarExceptionQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		this._implementation.setItemType("EPMCalendarException", "com.ibm.epm.calendar.common");
	}

	public DateTimeField fromDate() {
		return this.fromDate;
	}

	public DateTimeField toDate() {
		return this.toDate;
	}

	public StringField comment() {
		return this.comment;
	}

	public NumericField hoursBlocked() {
		return this.hoursBlocked;
	}

	/**
	 * The check and the creation happen under this object's lock, so concurrent first calls share
	 * one nested model; the nested model takes this model's _implementation as its extent and
	 * "calendar" as its field name.
	 */
	public EPMCalendarQueryModelImpl calendar() {
		EPMCalendarQueryModelImpl calendar;
		synchronized (this) {
			if (this.calendar == null) {
				this.calendar = new EPMCalendarQueryModelImpl(this._implementation,
						"calendar");
			}
			calendar = this.calendar;
		}

		return calendar;
	}

	public EnumField exceptionType() {
		return this.exceptionType;
	}

	public EnumField dayOfWeek() {
		return this.dayOfWeek;
	}

	public NumericField dayOfMonth() {
		return this.dayOfMonth;
	}

	public NumericField monthOfYear() {
		return this.monthOfYear;
	}

	public StringField selfURI() {
		return this.selfURI;
	}

	public NumericField duration() {
		return this.duration;
	}

	public NumericField effort() {
		return this.effort;
	}

	public BooleanField active() {
		return this.active;
	}
	
	protected void initProperties(List allFieldNames, List allReferenceNames,
			Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);

		// Each field repeats the same three steps: create the path under this model, add the name
		// to allFieldNames, and map the name to the object in allFields.
		this.fromDate = new DateTimeField(this._implementation, "fromDate");
		allFieldNames.add("fromDate");
		allFields.put("fromDate", this.fromDate);

		this.toDate = new DateTimeField(this._implementation, "toDate");
		allFieldNames.add("toDate");
		allFields.put("toDate", this.toDate);

		this.comment = new StringField(this._implementation, "comment");
		allFieldNames.add("comment");
		allFields.put("comment", this.comment);

		// hoursBlocked has BigDecimal as its value type, while the other numeric fields use
		// Integer.
		this.hoursBlocked = new NumericField(this._implementation, "hoursBlocked",
				BigDecimal.class.getName());
		allFieldNames.add("hoursBlocked");
		allFields.put("hoursBlocked", this.hoursBlocked);

		// Only the reference name is recorded and nothing is put in allFields; the nested model
		// comes from getReference or calendar() on demand.
		allReferenceNames.add("calendar");

		this.exceptionType = new EnumField(this._implementation, "exceptionType");
		allFieldNames.add("exceptionType");
		allFields.put("exceptionType", this.exceptionType);

		this.dayOfWeek = new EnumField(this._implementation, "dayOfWeek");
		allFieldNames.add("dayOfWeek");
		allFields.put("dayOfWeek", this.dayOfWeek);

		this.dayOfMonth = new NumericField(this._implementation, "dayOfMonth",
				Integer.class.getName());
		allFieldNames.add("dayOfMonth");
		allFields.put("dayOfMonth", this.dayOfMonth);

		this.monthOfYear = new NumericField(this._implementation, "monthOfYear",
				Integer.class.getName());
		allFieldNames.add("monthOfYear");
		allFields.put("monthOfYear", this.monthOfYear);

		this.selfURI = new StringField(this._implementation, "selfURI");
		allFieldNames.add("selfURI");
		allFields.put("selfURI", this.selfURI);

		this.duration = new NumericField(this._implementation, "duration",
				Integer.class.getName());
		allFieldNames.add("duration");
		allFields.put("duration", this.duration);

		this.effort = new NumericField(this._implementation, "effort",
				Integer.class.getName());
		allFieldNames.add("effort");
		allFields.put("effort", this.effort);

		this.active = new BooleanField(this._implementation, "active");
		allFieldNames.add("active");
		allFields.put("active", this.active);
	}

	/**
	 * "calendar" yields the same lazily built object as calendar(), so repeated lookups share it;
	 * any other name goes to the superclass.
	 */
	protected AbstractQueryPathModel getReference(String name) {
		if ("calendar".equals(name)) {
			return calendar();
		}

		return super.getReference(name);
	}

}
