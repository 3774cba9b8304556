package com.ibm.epm.calendar;

import com.ibm.epm.calendar.common.server.*;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.epmcalendar.common.model.*;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.*;

import org.junit.Test;

public class Scratch2Test {
	static Timestamp d(String s) { return Timestamp.valueOf(s + " 00:00:00"); }

	static EPMCalendarException exc(EPMCalendar cal, ExceptionTypeEnum type, String from, String to, int hours) {
		EPMCalendarException e = EPMCalendarFacade.createEmptyException();
		e.setExceptionType(type);
		e.setFromDate(d(from));
		e.setToDate(d(to));
		e.setHoursBlocked(new BigDecimal(hours));
		e.setCalendar((EPMCalendarHandle) cal.getItemHandle());
		e.setSelfURI("exceptions/" + UUID.generate().getUuidValue());
		return e;
	}

	@Test
	public void explore() throws Exception {
		TeamServer.boot();
		AbstractService.findService(IEPMService.class);
		IRepositoryItemService repo = AbstractService.findService(IRepositoryItemService.class);
		IItemType calType = IItemType.IRegistry.INSTANCE.getItemType("EPMCalendar", "com.ibm.epm.calendar.common");
		EPMCalendar cal = EPMCalendarFacade.createCalendar(null, null, new BigDecimal(8), null, UUID.generate(), "Plant", "calendars/plant");
		cal.setCalendarAdoptedFrom((EPMCalendarHandle) calType.createItemHandle(UUID.valueOf(EPMCalendarConstants.DEFAULTS.DEFAULT_CALENDAR_ID), null));
		cal = (EPMCalendar) repo.saveItem(cal);
		repo.saveItem(exc(cal, ExceptionTypeEnum.SIMPLE_LITERAL, "2031-06-04", "2031-06-05", 8));
		EPMCalendarException fri = exc(cal, ExceptionTypeEnum.WEEKLY_LITERAL, "2031-01-01", "2031-12-31", 8);
		fri.setDayOfWeek(WeekDayEnum.FRIDAY_LITERAL);
		repo.saveItem(fri);
		EPMCalendarException xmas = exc(cal, ExceptionTypeEnum.YEARLY_LITERAL, "2030-01-01", "2040-12-31", 8);
		xmas.setDayOfMonth(25); xmas.setMonthOfYear(12);
		repo.saveItem(xmas);
		IEPMResourceHandle h = EPMResourceUtil.createResourceHandle(cal.getItemHandle());
		IEPMCalendarUtilityService u = AbstractService.findService(IEPMCalendarUtilityService.class);
		System.out.println("duration " + Arrays.toString(u.getDuration(h, d("2031-06-02"), d("2031-06-13"))));
		System.out.println("finish dur " + u.getFinishDateForDuration(h, d("2031-06-02"), 4));
		System.out.println("start dur " + u.getStartDateForDuration(h, d("2031-06-12"), 4));
		System.out.println("finish effort " + Arrays.toString(u.getFinishDateForEffort(h, h, d("2031-06-04"), 20, 8)));
		System.out.println("next " + u.getNextWorkingDayOnOrAfter(d("2031-06-04"), h));
		System.out.println("prev " + u.getPreviousWorkingDayOnOrBefore(d("2031-06-08"), h));
		System.out.println("prev xmas " + u.getPreviousWorkingDayOnOrBefore(d("2031-12-28"), h));
		System.out.println("exc " + u.getAllExceptions(h, d("2031-06-01"), d("2031-06-30")).size());
		System.out.println("nonworking " + u.getAllNonWorkingExceptions(h, d("2031-06-01"), d("2031-06-30")).size());
		System.out.println("effort contour " + Arrays.toString(u.getAvailableEffortWithContourForTask(h, d("2031-06-02"), d("2031-06-13"), null, null, null, 4)));
		System.out.println("effort contour proj " + Arrays.toString(u.getAvailableEffortWithContourForProject(h, d("2031-06-02"), d("2031-06-13"), null, null, null, 4)));
		System.out.println("finish contour " + Arrays.toString(u.getAvailableFinishDateForEffortWithContourForTask(h, d("2031-06-02"), 24, null, null, null, 8)));
	}
}
