package com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Query Result DTO</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 *   <ul>
 *     <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getName <em>Name</em>}</li>
 *     <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableTime <em>Available Time</em>}</li>
 *     <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getUserId <em>User Id</em>}</li>
 *     <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getSkill <em>Skill</em>}</li>
 *     <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getCompetency <em>Competency</em>}</li>
 *     <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getStartDateInterval <em>Start Date Interval</em>}</li>
 *     <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getFinishDateInterval <em>Finish Date Interval</em>}</li>
 *     <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableEffortInterval <em>Available Effort Interval</em>}</li>
 *     <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableEffort <em>Available Effort</em>}</li>
 *     <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableDuration <em>Available Duration</em>}</li>
 *   </ul>
 * </p>
 *
 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage#getQueryResultDTO()
 * @model
 * @generated
 */
public interface QueryResultDTO extends org.eclipse.emf.ecore.EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #isSetName()
	 * @see #unsetName()
	 * @see #setName(String)
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage#getQueryResultDTO_Name()
	 * @model unsettable="true" required="true"
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #isSetName()
	 * @see #unsetName()
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetName()
	 * @see #getName()
	 * @see #setName(String)
	 * @generated
	 */
	void unsetName();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getName <em>Name</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Name</em>' attribute is set.
	 * @see #unsetName()
	 * @see #getName()
	 * @see #setName(String)
	 * @generated
	 */
	boolean isSetName();

	/**
	 * Returns the value of the '<em><b>Available Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Available Time</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Available Time</em>' attribute.
	 * @see #isSetAvailableTime()
	 * @see #unsetAvailableTime()
	 * @see #setAvailableTime(String)
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage#getQueryResultDTO_AvailableTime()
	 * @model unsettable="true"
	 * @generated
	 */
	String getAvailableTime();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableTime <em>Available Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Available Time</em>' attribute.
	 * @see #isSetAvailableTime()
	 * @see #unsetAvailableTime()
	 * @see #getAvailableTime()
	 * @generated
	 */
	void setAvailableTime(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableTime <em>Available Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetAvailableTime()
	 * @see #getAvailableTime()
	 * @see #setAvailableTime(String)
	 * @generated
	 */
	void unsetAvailableTime();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableTime <em>Available Time</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Available Time</em>' attribute is set.
	 * @see #unsetAvailableTime()
	 * @see #getAvailableTime()
	 * @see #setAvailableTime(String)
	 * @generated
	 */
	boolean isSetAvailableTime();

	/**
	 * Returns the value of the '<em><b>User Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>User Id</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>User Id</em>' attribute.
	 * @see #isSetUserId()
	 * @see #unsetUserId()
	 * @see #setUserId(String)
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage#getQueryResultDTO_UserId()
	 * @model unsettable="true" required="true"
	 * @generated
	 */
	String getUserId();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getUserId <em>User Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>User Id</em>' attribute.
	 * @see #isSetUserId()
	 * @see #unsetUserId()
	 * @see #getUserId()
	 * @generated
	 */
	void setUserId(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getUserId <em>User Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetUserId()
	 * @see #getUserId()
	 * @see #setUserId(String)
	 * @generated
	 */
	void unsetUserId();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getUserId <em>User Id</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>User Id</em>' attribute is set.
	 * @see #unsetUserId()
	 * @see #getUserId()
	 * @see #setUserId(String)
	 * @generated
	 */
	boolean isSetUserId();

	/**
	 * Returns the value of the '<em><b>Skill</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Skill</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Skill</em>' attribute.
	 * @see #isSetSkill()
	 * @see #unsetSkill()
	 * @see #setSkill(String)
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage#getQueryResultDTO_Skill()
	 * @model unsettable="true"
	 * @generated
	 */
	String getSkill();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getSkill <em>Skill</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Skill</em>' attribute.
	 * @see #isSetSkill()
	 * @see #unsetSkill()
	 * @see #getSkill()
	 * @generated
	 */
	void setSkill(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getSkill <em>Skill</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetSkill()
	 * @see #getSkill()
	 * @see #setSkill(String)
	 * @generated
	 */
	void unsetSkill();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getSkill <em>Skill</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Skill</em>' attribute is set.
	 * @see #unsetSkill()
	 * @see #getSkill()
	 * @see #setSkill(String)
	 * @generated
	 */
	boolean isSetSkill();

	/**
	 * Returns the value of the '<em><b>Competency</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Competency</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Competency</em>' attribute.
	 * @see #isSetCompetency()
	 * @see #unsetCompetency()
	 * @see #setCompetency(String)
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage#getQueryResultDTO_Competency()
	 * @model unsettable="true"
	 * @generated
	 */
	String getCompetency();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getCompetency <em>Competency</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Competency</em>' attribute.
	 * @see #isSetCompetency()
	 * @see #unsetCompetency()
	 * @see #getCompetency()
	 * @generated
	 */
	void setCompetency(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getCompetency <em>Competency</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetCompetency()
	 * @see #getCompetency()
	 * @see #setCompetency(String)
	 * @generated
	 */
	void unsetCompetency();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getCompetency <em>Competency</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Competency</em>' attribute is set.
	 * @see #unsetCompetency()
	 * @see #getCompetency()
	 * @see #setCompetency(String)
	 * @generated
	 */
	boolean isSetCompetency();

	/**
	 * Returns the value of the '<em><b>Start Date Interval</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Start Date Interval</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Start Date Interval</em>' attribute.
	 * @see #isSetStartDateInterval()
	 * @see #unsetStartDateInterval()
	 * @see #setStartDateInterval(String)
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage#getQueryResultDTO_StartDateInterval()
	 * @model unsettable="true"
	 * @generated
	 */
	String getStartDateInterval();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getStartDateInterval <em>Start Date Interval</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Start Date Interval</em>' attribute.
	 * @see #isSetStartDateInterval()
	 * @see #unsetStartDateInterval()
	 * @see #getStartDateInterval()
	 * @generated
	 */
	void setStartDateInterval(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getStartDateInterval <em>Start Date Interval</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetStartDateInterval()
	 * @see #getStartDateInterval()
	 * @see #setStartDateInterval(String)
	 * @generated
	 */
	void unsetStartDateInterval();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getStartDateInterval <em>Start Date Interval</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Start Date Interval</em>' attribute is set.
	 * @see #unsetStartDateInterval()
	 * @see #getStartDateInterval()
	 * @see #setStartDateInterval(String)
	 * @generated
	 */
	boolean isSetStartDateInterval();

	/**
	 * Returns the value of the '<em><b>Finish Date Interval</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Finish Date Interval</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Finish Date Interval</em>' attribute.
	 * @see #isSetFinishDateInterval()
	 * @see #unsetFinishDateInterval()
	 * @see #setFinishDateInterval(String)
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage#getQueryResultDTO_FinishDateInterval()
	 * @model unsettable="true"
	 * @generated
	 */
	String getFinishDateInterval();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getFinishDateInterval <em>Finish Date Interval</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Finish Date Interval</em>' attribute.
	 * @see #isSetFinishDateInterval()
	 * @see #unsetFinishDateInterval()
	 * @see #getFinishDateInterval()
	 * @generated
	 */
	void setFinishDateInterval(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getFinishDateInterval <em>Finish Date Interval</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetFinishDateInterval()
	 * @see #getFinishDateInterval()
	 * @see #setFinishDateInterval(String)
	 * @generated
	 */
	void unsetFinishDateInterval();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getFinishDateInterval <em>Finish Date Interval</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Finish Date Interval</em>' attribute is set.
	 * @see #unsetFinishDateInterval()
	 * @see #getFinishDateInterval()
	 * @see #setFinishDateInterval(String)
	 * @generated
	 */
	boolean isSetFinishDateInterval();

	/**
	 * Returns the value of the '<em><b>Available Effort Interval</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Available Effort Interval</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Available Effort Interval</em>' attribute.
	 * @see #isSetAvailableEffortInterval()
	 * @see #unsetAvailableEffortInterval()
	 * @see #setAvailableEffortInterval(String)
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage#getQueryResultDTO_AvailableEffortInterval()
	 * @model unsettable="true"
	 * @generated
	 */
	String getAvailableEffortInterval();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableEffortInterval <em>Available Effort Interval</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Available Effort Interval</em>' attribute.
	 * @see #isSetAvailableEffortInterval()
	 * @see #unsetAvailableEffortInterval()
	 * @see #getAvailableEffortInterval()
	 * @generated
	 */
	void setAvailableEffortInterval(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableEffortInterval <em>Available Effort Interval</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetAvailableEffortInterval()
	 * @see #getAvailableEffortInterval()
	 * @see #setAvailableEffortInterval(String)
	 * @generated
	 */
	void unsetAvailableEffortInterval();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableEffortInterval <em>Available Effort Interval</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Available Effort Interval</em>' attribute is set.
	 * @see #unsetAvailableEffortInterval()
	 * @see #getAvailableEffortInterval()
	 * @see #setAvailableEffortInterval(String)
	 * @generated
	 */
	boolean isSetAvailableEffortInterval();

	/**
	 * Returns the value of the '<em><b>Available Effort</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Available Effort</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Available Effort</em>' attribute.
	 * @see #isSetAvailableEffort()
	 * @see #unsetAvailableEffort()
	 * @see #setAvailableEffort(String)
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage#getQueryResultDTO_AvailableEffort()
	 * @model unsettable="true"
	 * @generated
	 */
	String getAvailableEffort();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableEffort <em>Available Effort</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Available Effort</em>' attribute.
	 * @see #isSetAvailableEffort()
	 * @see #unsetAvailableEffort()
	 * @see #getAvailableEffort()
	 * @generated
	 */
	void setAvailableEffort(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableEffort <em>Available Effort</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetAvailableEffort()
	 * @see #getAvailableEffort()
	 * @see #setAvailableEffort(String)
	 * @generated
	 */
	void unsetAvailableEffort();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableEffort <em>Available Effort</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Available Effort</em>' attribute is set.
	 * @see #unsetAvailableEffort()
	 * @see #getAvailableEffort()
	 * @see #setAvailableEffort(String)
	 * @generated
	 */
	boolean isSetAvailableEffort();

	/**
	 * Returns the value of the '<em><b>Available Duration</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Available Duration</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Available Duration</em>' attribute.
	 * @see #isSetAvailableDuration()
	 * @see #unsetAvailableDuration()
	 * @see #setAvailableDuration(String)
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage#getQueryResultDTO_AvailableDuration()
	 * @model unsettable="true"
	 * @generated
	 */
	String getAvailableDuration();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableDuration <em>Available Duration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Available Duration</em>' attribute.
	 * @see #isSetAvailableDuration()
	 * @see #unsetAvailableDuration()
	 * @see #getAvailableDuration()
	 * @generated
	 */
	void setAvailableDuration(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableDuration <em>Available Duration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetAvailableDuration()
	 * @see #getAvailableDuration()
	 * @see #setAvailableDuration(String)
	 * @generated
	 */
	void unsetAvailableDuration();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableDuration <em>Available Duration</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Available Duration</em>' attribute is set.
	 * @see #unsetAvailableDuration()
	 * @see #getAvailableDuration()
	 * @see #setAvailableDuration(String)
	 * @generated
	 */
	boolean isSetAvailableDuration();

} // QueryResultDTO
