/*
 * Declares the queryable properties of a risk strategy: string summary and description fields, a
 * boolean active field and a many-item link to risk actions.
 */
package com.ibm.epm.epmrisk.common.model.query;

import com.ibm.epm.epmrisk.common.model.query.impl.RiskStrategyQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IBooleanField;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

/**
 * <p>
 * Query model base interface for RiskStrategy.
 * </p>
 */
public interface BaseRiskStrategyQueryModel extends BaseAuditableQueryModel {
  public IStringField summary();

  public IStringField description();

  /**
   * Returns the many-item action model, through which the summary(), cost() and duration() fields
   * of the linked actions can be reached.
   */
  public BaseRiskActionQueryModel.ManyRiskActionQueryModel actions();

  public IBooleanField active();

  public static interface RiskStrategyQueryModel extends BaseRiskStrategyQueryModel, ISingleItemQueryModel {
    
    /**
     * Shared instance created once when the interface is initialized, with both constructor
     * arguments null.
     */
    public static final RiskStrategyQueryModel ROOT = new RiskStrategyQueryModelImpl(null, null);
    
  }
  
  public static interface ManyRiskStrategyQueryModel extends BaseRiskStrategyQueryModel, IManyItemQueryModel { }
}
