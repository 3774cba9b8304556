/*
 * Collects one project's budget figures: its URI and resource plus three string-keyed maps of
 * cost, revenue and forecast amounts. Each add method sums repeated keys into one running
 * BigDecimal total. The getters return the live maps, which EPMBudgetUtil then reads by fixed key
 * names.
 */
package com.ibm.epm.financial.service.util;

import com.ibm.epm.component.transport.resource.IEPMResource;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class EPMBudgetDetails {

	private String projectUri = null;
	private IEPMResource project = null;

	private Map<String, BigDecimal> costMap = new HashMap<String, BigDecimal>();
	private Map<String, BigDecimal> revenueMap = new HashMap<String, BigDecimal>();
	private Map<String, BigDecimal> forecastMap = new HashMap<String, BigDecimal>();

	public EPMBudgetDetails(){
		
	}

	public void setProjectUri(String Uri) {
		this.projectUri = Uri;
	}

	/**
	 * Returns an empty string rather than null when no URI has been set.
	 */
	public String getProjectUri() {
		if (projectUri == null)
			return "";
		else
			return projectUri;
	}

	public void setProject(IEPMResource workItem) {
		this.project = workItem;
	}

	public IEPMResource getProject() {
		return this.project;
	}

	/**
	 * Hands out the field itself, so changes made by the caller show up here too.
	 */
	public Map<String, BigDecimal> getCostMap() {
		return costMap;
	}

	public Map<String, BigDecimal> getProjectForecastMap() {
		return forecastMap;
	}

	public Map<String, BigDecimal> getRevenueMap() {
		return revenueMap;
	}

	/**
	 * The first value for a key is stored as given and later ones are summed, so
	 * addCost("plannedCost", 10) followed by addCost("plannedCost", 5) leaves 15.
	 */
	public void addCost(String key, BigDecimal value) {

		if (!costMap.containsKey(key)) {
			costMap.put(key, value);
		} else {
			BigDecimal oldValue = costMap.get(key);
			costMap.put(key, oldValue.add(value));
		}
	}
	

	public void addRevenue(String key, BigDecimal value) {
		
		if (!revenueMap.containsKey(key)) {
			revenueMap.put(key, value);
		} else {
			BigDecimal oldValue = revenueMap.get(key);
			revenueMap.put(key, oldValue.add(value));
		}
	}

	public void addForecast(String key, BigDecimal value) {

		if (!forecastMap.containsKey(key)) {
			forecastMap.put(key,  value);
			} else {
			BigDecimal oldValue = forecastMap.get(key);
			forecastMap.put(key,  oldValue.add(value));
		}
	}
}
