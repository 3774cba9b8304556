/*
 * Declares a risk category with a numeric ID, a name, a description and a self URI. Each has get,
 * set, unset and is-set methods, so isSetId tells an unset ID from an explicit 0.
 */
package com.ibm.epm.epmrisk.common.model;

import com.ibm.team.repository.common.model.Auditable;

/**
 * 
 * @model
 */
public interface RiskCategory extends Auditable, RiskCategoryHandle {
	int getId();

	void setId(int id);

	void unsetId();

	boolean isSetId();

	String getName();

	void setName(String name);

	void unsetName();

	boolean isSetName();

	String getDescription();

	void setDescription(String description);

	void unsetDescription();

	boolean isSetDescription();

	String getSelfURI();

	void setSelfURI(String selfURI);

	void unsetSelfURI();

	boolean isSetSelfURI();

}
