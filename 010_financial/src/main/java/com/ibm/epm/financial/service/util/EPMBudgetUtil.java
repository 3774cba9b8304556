/*
 * Totals labour expense and revenue from an EPMBudgetDetails into public BigDecimal fields for
 * forecast, estimated and actual figures. calculate runs the forecast, estimate and actual passes
 * in that order. Each pass adds to the current field values instead of replacing them, so one
 * instance can sum several projects, while passing the same details twice counts them twice. The
 * add methods add single amounts directly and skip null.
 */
package com.ibm.epm.financial.service.util;

import java.math.BigDecimal;
import java.util.Map;

public class EPMBudgetUtil {
	
	public BigDecimal forecastExpenseLabour = new BigDecimal("0");
	public BigDecimal estimatedExpenseLabour;
	
	public BigDecimal actualExpenseLabour;
	public BigDecimal forecastRevenueLabour = new BigDecimal("0");
	
	public BigDecimal estimatedRevenueLabour;
	public BigDecimal actualRevenueLabour;
	
	public Integer forecastHours;
	public Integer estimatedHours;
	public Integer actualHours;
	
	public EPMBudgetUtil(){
		estimatedExpenseLabour = new BigDecimal("0");		
		estimatedRevenueLabour = new BigDecimal("0");

		actualExpenseLabour = new BigDecimal("0");
		actualRevenueLabour = new BigDecimal("0");
		
	}
	
	public void calculate(EPMBudgetDetails budgetDetails){
		
		calculateExpenses(budgetDetails);
		
	}
	
	public void calculateExpenses(EPMBudgetDetails budgetDetails) {
		
		calculateForecastExpenses(budgetDetails);
		calculateEstimateExpenses(budgetDetails);
		calculateActualExpenses(budgetDetails);
		
	}
	
	/**
	 * Scans every entry, but only the keys forecastCost and forecastRevenue count; e.g.
	 * {forecastCost=100, forecastRevenue=150, other=7} adds 100 to expense and 150 to revenue, and
	 * ignores 7.
	 */
	public void calculateForecastExpenses(EPMBudgetDetails budgetDetails) {
		
		Map<String, BigDecimal> forecastMap = budgetDetails.getProjectForecastMap();
		
		for (Map.Entry<String, BigDecimal> entry : forecastMap.entrySet()) {
		
			if (entry.getKey().equals("forecastCost")) {
				forecastExpenseLabour = forecastExpenseLabour.add(entry.getValue());
			}
			if (entry.getKey().equals("forecastRevenue")) {
				forecastRevenueLabour = forecastRevenueLabour.add(entry.getValue());
			}
		}
		
	}
	
	public void calculateEstimateExpenses(EPMBudgetDetails budgetDetails) {
		
		Map<String, BigDecimal> costMap = budgetDetails.getCostMap();
		Map<String, BigDecimal> revenueMap = budgetDetails.getRevenueMap();
	
		// Planned revenue is added only when planned cost exists, and the revenue map must then
		// hold plannedRevenue, or add receives null and throws NullPointerException.
		if(costMap.containsKey("plannedCost")) {
			estimatedExpenseLabour = estimatedExpenseLabour.add(costMap.get("plannedCost"));
			estimatedRevenueLabour = estimatedRevenueLabour.add(revenueMap.get("plannedRevenue"));
		}
	}
	
	public void calculateActualExpenses(EPMBudgetDetails budgetDetails) {
		
		Map<String, BigDecimal> costMap = budgetDetails.getCostMap();
		Map<String, BigDecimal> revenueMap = budgetDetails.getRevenueMap();
		
		// Uses the same pairing as the estimate pass, with the actualCost and actualRevenue keys.
		if(costMap.containsKey("actualCost")) {
			actualExpenseLabour = actualExpenseLabour.add(costMap.get("actualCost"));
			actualRevenueLabour = actualRevenueLabour.add(revenueMap.get("actualRevenue"));
		}
	}
	
	/**
	 * A null value leaves the total unchanged instead of failing.
	 */
	public void addEstimatedRevenueLabour(BigDecimal value) {
		if(value!=null)
			this.estimatedRevenueLabour = this.estimatedRevenueLabour.add(value);
	}
	
	public void addActualRevenueLabour(BigDecimal value) {
		if(value!=null)
			this.actualRevenueLabour = this.actualRevenueLabour.add(value);
	}
	
	public void addForecastRevenueLabour(BigDecimal value) {
		if(value!=null)
			this.forecastRevenueLabour = this.forecastRevenueLabour.add(value);
	}
	
	public void addEstimatedExpenseLabour(BigDecimal value) {
		if(value!=null)
			this.estimatedExpenseLabour = this.estimatedExpenseLabour.add(value);
	}
	
	public void addActualExpenseLabour(BigDecimal value) {
		if(value!=null)
			this.actualExpenseLabour = this.actualExpenseLabour.add(value);
	}
	
	public void addForecastExpenseLabour(BigDecimal value) {
		if(value!=null)
			this.forecastExpenseLabour = this.forecastExpenseLabour.add(value);
	}

}
