package com.ibm.epm.timesheet.component.model;

import com.ibm.team.repository.common.model.Auditable;

/**
 * Weekly hours record with one regular value and one special value for each day, Monday through
 * Sunday, plus an id. That makes fourteen day values. An EPMTimesheet refers to one of these only
 * through its WorkTime reference, which holds an EPMTimesheetHoursHandle rather than the object
 * itself. Every value is a primitive int, so hours are whole numbers and a getter can never return
 * null. To tell a day that was never filled in, or was unset, from one explicitly set to 0, call
 * the matching isSet method rather than testing the getter for zero. Each attribute has its own
 * set, unset and isSet trio. When you add a day or category, supply all four methods so the
 * attribute keeps the same unsettable behaviour as the others. Regular and special values are
 * separate attributes with no sum exposed here. A day total is the caller's job, for example
 * MondayRegular 8 plus MondaySpecial 2 gives 10.
 */
public interface EPMTimesheetHours extends Auditable, EPMTimesheetHoursHandle 
{
  
	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 */
	int getId();
	
	/*
	 *  Sets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getId id}
	 */
	void setId(int new_id);
	/**
	 *  Unsets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getId id}
	 */	
	void unsetId();	
    /**
     * true if the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getId id} feature has been set.
     */
	boolean isSetId();
	
	/**
	 * Returns the value of the '<em><b>MondayRegular</b></em>' attribute.
	 */
	int getMondayRegular();
	
	/*
	 *  Sets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getMondayRegular mondayRegular}
	 */
	void setMondayRegular(int new_mondayRegular);
	/**
	 *  Unsets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getMondayRegular mondayRegular}
	 */	
	void unsetMondayRegular();	
    /**
     * true if the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getMondayRegular mondayRegular} feature has been set.
     */
	boolean isSetMondayRegular();

    
	/**
	 * Returns the value of the '<em><b>TuesdayRegular</b></em>' attribute.
	 */
	int getTuesdayRegular();
	
	/*
	 *  Sets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getTuesdayRegular tuesdayRegular}
	 */
	void setTuesdayRegular(int new_tuesdayRegular);
	/**
	 *  Unsets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getTuesdayRegular tuesdayRegular}
	 */	
	void unsetTuesdayRegular();	
    /**
     * true if the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getTuesdayRegular tuesdayRegular} feature has been set.
     */
	boolean isSetTuesdayRegular();

    
	/**
	 * Returns the value of the '<em><b>WednesdayRegular</b></em>' attribute.
	 */
	int getWednesdayRegular();
	
	/*
	 *  Sets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getWednesdayRegular wednesdayRegular}
	 */
	void setWednesdayRegular(int new_wednesdayRegular);
	/**
	 *  Unsets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getWednesdayRegular wednesdayRegular}
	 */	
	void unsetWednesdayRegular();	
    /**
     * true if the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getWednesdayRegular wednesdayRegular} feature has been set.
     */
	boolean isSetWednesdayRegular();

	/**
	 * Returns the value of the '<em><b>ThursdayRegular</b></em>' attribute.
	 */
	int getThursdayRegular();
	
	/*
	 *  Sets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getThursdayRegular thursdayRegular}
	 */
	void setThursdayRegular(int new_thursdayRegular);
	/**
	 *  Unsets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getThursdayRegular thursdayRegular}
	 */	
	void unsetThursdayRegular();	
    /**
     * true if the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getThursdayRegular thursdayRegular} feature has been set.
     */
	boolean isSetThursdayRegular();

    
	/**
	 * Returns the value of the '<em><b>FridayRegular</b></em>' attribute.
	 */
	int getFridayRegular();
	
	/*
	 *  Sets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getFridayRegular fridayRegular}
	 */
	void setFridayRegular(int new_fridayRegular);
	/**
	 *  Unsets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getFridayRegular fridayRegular}
	 */	
	void unsetFridayRegular();	
    /**
     * true if the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getFridayRegular fridayRegular} feature has been set.
     */
	boolean isSetFridayRegular();

    
	/**
	 * Returns the value of the '<em><b>SaturdayRegular</b></em>' attribute.
	 */
	int getSaturdayRegular();
	
	/*
	 *  Sets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getSaturdayRegular saturdayRegular}
	 */
	void setSaturdayRegular(int new_saturdayRegular);
	/**
	 *  Unsets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getSaturdayRegular saturdayRegular}
	 */	
	void unsetSaturdayRegular();	
    /**
     * true if the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getSaturdayRegular saturdayRegular} feature has been set.
     */
	boolean isSetSaturdayRegular();

	/**
	 * Returns the value of the '<em><b>SundayRegular</b></em>' attribute.
	 */
	int getSundayRegular();
	
	/*
	 *  Sets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getSundayRegular sundayRegular}
	 */
	void setSundayRegular(int new_sundayRegular);
	/**
	 *  Unsets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getSundayRegular sundayRegular}
	 */	
	void unsetSundayRegular();	
    /**
     * true if the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getSundayRegular sundayRegular} feature has been set.
     */
	boolean isSetSundayRegular();

	
	/**
	 * Returns the value of the '<em><b>MondaySpecial</b></em>' attribute.
	 */
	int getMondaySpecial();
	
	/*
	 *  Sets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getMondaySpecial mondaySpecial}
	 */
	void setMondaySpecial(int new_mondaySpecial);
	/**
	 *  Unsets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getMondaySpecial mondaySpecial}
	 */	
	void unsetMondaySpecial();	
    /**
     * true if the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getMondaySpecial mondaySpecial} feature has been set.
     */
	boolean isSetMondaySpecial();

	/**
	 * Returns the value of the '<em><b>TuesdaySpecial</b></em>' attribute.
	 */
	int getTuesdaySpecial();
	
	/*
	 *  Sets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getTuesdaySpecial tuesdaySpecial}
	 */
	void setTuesdaySpecial(int new_tuesdaySpecial);
	/**
	 *  Unsets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getTuesdaySpecial tuesdaySpecial}
	 */	
	void unsetTuesdaySpecial();	
    /**
     * true if the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getTuesdaySpecial tuesdaySpecial} feature has been set.
     */
	boolean isSetTuesdaySpecial();

    
	/**
	 * Returns the value of the '<em><b>WednesdaySpecial</b></em>' attribute.
	 */
	int getWednesdaySpecial();
	
	/*
	 *  Sets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getWednesdaySpecial wednesdaySpecial}
	 */
	void setWednesdaySpecial(int new_wednesdaySpecial);
	/**
	 *  Unsets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getWednesdaySpecial wednesdaySpecial}
	 */	
	void unsetWednesdaySpecial();	
    /**
     * true if the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getWednesdaySpecial wednesdaySpecial} feature has been set.
     */
	boolean isSetWednesdaySpecial();

	/**
	 * Returns the value of the '<em><b>ThursdaySpecial</b></em>' attribute.
	 */
	int getThursdaySpecial();
	
	/*
	 *  Sets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getThursdaySpecial thursdaySpecial}
	 */
	void setThursdaySpecial(int new_thursdaySpecial);
	/**
	 *  Unsets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getThursdaySpecial thursdaySpecial}
	 */	
	void unsetThursdaySpecial();	
    /**
     * true if the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getThursdaySpecial thursdaySpecial} feature has been set.
     */
	boolean isSetThursdaySpecial();

    
	/**
	 * Returns the value of the '<em><b>FridaySpecial</b></em>' attribute.
	 */
	int getFridaySpecial();
	
	/*
	 *  Sets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getFridaySpecial fridaySpecial}
	 */
	void setFridaySpecial(int new_fridaySpecial);
	/**
	 *  Unsets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getFridaySpecial fridaySpecial}
	 */	
	void unsetFridaySpecial();	
    /**
     * true if the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getFridaySpecial fridaySpecial} feature has been set.
     */
	boolean isSetFridaySpecial();

    
	/**
	 * Returns the value of the '<em><b>SaturdaySpecial</b></em>' attribute.
	 */
	int getSaturdaySpecial();
	
	/*
	 *  Sets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getSaturdaySpecial saturdaySpecial}
	 */
	void setSaturdaySpecial(int new_saturdaySpecial);
	/**
	 *  Unsets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getSaturdaySpecial saturdaySpecial}
	 */	
	void unsetSaturdaySpecial();	
    /**
     * true if the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getSaturdaySpecial saturdaySpecial} feature has been set.
     */
	boolean isSetSaturdaySpecial();

	/**
	 * Returns the value of the '<em><b>SundaySpecial</b></em>' attribute.
	 */
	int getSundaySpecial();
	
	/*
	 *  Sets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getSundaySpecial sundaySpecial}
	 */
	void setSundaySpecial(int new_sundaySpecial);
	/**
	 *  Unsets the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getSundaySpecial sundaySpecial}
	 */	
	void unsetSundaySpecial();	
    /**
     * true if the value of the {@link com.ibm.epm.timesheet.component.model.EPMTimesheetHours#getSundaySpecial sundaySpecial} feature has been set.
     */
	boolean isSetSundaySpecial();

}
