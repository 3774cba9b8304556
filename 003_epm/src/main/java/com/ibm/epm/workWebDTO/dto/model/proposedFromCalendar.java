package com.ibm.epm.workWebDTO.dto.model;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>proposed From Calendar</b></em>'. <!-- end-user-doc -->
 * 
 * <!-- begin-model-doc --> JavaBean for the PlannedFromDurationProvider object.
 * <p>
 * <ul>
 * <li>effort - An integer value representing the effort in ideal work
 * hours.</li>
 * <li>duration - An integer value representing the duration in working time
 * (excludes non-working days)</li>
 * <li>startDate - representation of a long value representating the start date
 * time in time (its long value).</li>
 * <li>finishDate - representation of a long value representating the finish
 * date time in time (its long value).</li>
 * </ul>
 * </p>
 * <!-- end-model-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getDuration
 * <em>Duration</em>}</li>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getStartDate
 * <em>Start Date</em>}</li>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getFinishDate
 * <em>Finish Date</em>}</li>
 * <li>{@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getEffort
 * <em>Effort</em>}</li>
 * </ul>
 * </p>
 * 
 * 
 * @model extendedMetaData="name='proposedFromCalendar' kind='empty'"
 * @generated
 */
public interface proposedFromCalendar {
	/**
	 * Returns the value of the '<em><b>Duration</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Gets
	 * the duration.
	 * 
	 * @return the requested duration <!-- end-model-doc -->
	 * @return the value of the '<em>Duration</em>' attribute.
	 * @model extendedMetaData="kind='attribute' name='duration'"
	 * @generated
	 */
	int getDuration();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getDuration
	 * <em>Duration</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @param value
	 *            the new value of the '<em>Duration</em>' attribute.
	 * @see #isSetDuration()
	 * @see #unsetDuration()
	 * @see #getDuration()
	 * @generated
	 */
	void setDuration(int value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getDuration
	 * <em>Duration</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #isSetDuration()
	 * @see #getDuration()
	 * @see #setDuration(int)
	 * @generated
	 */
	void unsetDuration();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getDuration
	 * <em>Duration</em>}' attribute is set. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Duration</em>' attribute is set.
	 * @see #unsetDuration()
	 * @see #getDuration()
	 * @see #setDuration(int)
	 * @generated
	 */
	boolean isSetDuration();

	/**
	 * Returns the value of the '<em><b>Start Date</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Gets
	 * the start date.
	 * 
	 * @return the start date <!-- end-model-doc -->
	 * @return the value of the '<em>Start Date</em>' attribute.
	 * @model extendedMetaData="kind='attribute' name='startDate'"
	 * @generated
	 */
	String getStartDate();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getStartDate
	 * <em>Start Date</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @param value
	 *            the new value of the '<em>Start Date</em>' attribute.
	 * @see #isSetStartDate()
	 * @see #unsetStartDate()
	 * @see #getStartDate()
	 * @generated
	 */
	void setStartDate(String value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getStartDate
	 * <em>Start Date</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #isSetStartDate()
	 * @see #getStartDate()
	 * @see #setStartDate(String)
	 * @generated
	 */
	void unsetStartDate();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getStartDate
	 * <em>Start Date</em>}' attribute is set. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Start Date</em>' attribute is set.
	 * @see #unsetStartDate()
	 * @see #getStartDate()
	 * @see #setStartDate(String)
	 * @generated
	 */
	boolean isSetStartDate();

	/**
	 * Returns the value of the '<em><b>Finish Date</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Gets
	 * the finish date.
	 * 
	 * @return the finish date <!-- end-model-doc -->
	 * @return the value of the '<em>Finish Date</em>' attribute.
	 * @model extendedMetaData="kind='attribute' name='finishDate'"
	 * @generated
	 */
	String getFinishDate();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getFinishDate
	 * <em>Finish Date</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @param value
	 *            the new value of the '<em>Finish Date</em>' attribute.
	 * @see #isSetFinishDate()
	 * @see #unsetFinishDate()
	 * @see #getFinishDate()
	 * @generated
	 */
	void setFinishDate(String value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getFinishDate
	 * <em>Finish Date</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #isSetFinishDate()
	 * @see #getFinishDate()
	 * @see #setFinishDate(String)
	 * @generated
	 */
	void unsetFinishDate();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getFinishDate
	 * <em>Finish Date</em>}' attribute is set. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Finish Date</em>' attribute is set.
	 * @see #unsetFinishDate()
	 * @see #getFinishDate()
	 * @see #setFinishDate(String)
	 * @generated
	 */
	boolean isSetFinishDate();

	/**
	 * Returns the value of the '<em><b>Effort</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Gets
	 * the effort.
	 * 
	 * @return the requested effort <!-- end-model-doc -->
	 * @return the value of the '<em>Effort</em>' attribute.
	 * @model extendedMetaData="kind='attribute' name='effort'"
	 * @generated
	 */
	int getEffort();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getEffort
	 * <em>Effort</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @param value
	 *            the new value of the '<em>Effort</em>' attribute.
	 * @see #isSetEffort()
	 * @see #unsetEffort()
	 * @see #getEffort()
	 * @generated
	 */
	void setEffort(int value);

	/**
	 * Unsets the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getEffort
	 * <em>Effort</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #isSetEffort()
	 * @see #getEffort()
	 * @see #setEffort(int)
	 * @generated
	 */
	void unsetEffort();

	/**
	 * Returns whether the value of the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getEffort
	 * <em>Effort</em>}' attribute is set. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Effort</em>' attribute is set.
	 * @see #unsetEffort()
	 * @see #getEffort()
	 * @see #setEffort(int)
	 * @generated
	 */
	boolean isSetEffort();

} // proposedFromCalendar
