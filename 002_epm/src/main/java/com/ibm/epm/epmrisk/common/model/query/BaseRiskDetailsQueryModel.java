/*
 * Declares the queryable properties of risk details, mixing enum, date-time and numeric fields
 * with links to other query models: one single-item category link and two many-item strategy
 * links.
 */
package com.ibm.epm.epmrisk.common.model.query;

import com.ibm.epm.epmrisk.common.model.query.impl.RiskDetailsQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IDateTimeField;
import com.ibm.team.repository.common.query.ast.IEnumField;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;

/**
 * <p>
 * Query model base interface for RiskDetails.
 * </p>
 */
public interface BaseRiskDetailsQueryModel extends BaseAuditableQueryModel {
  public IEnumField probability();

  public IEnumField impact();

  public IEnumField precision();

  /**
   * Typed as the single-item category model, so category fields such as name() are reached through
   * this link.
   */
  public BaseRiskCategoryQueryModel.RiskCategoryQueryModel category();

  public IDateTimeField identifiedDate();

  public IDateTimeField occurredDate();

  public INumericField consequenceCost();

  /**
   * This link and contingencyPlans() both use the many-item strategy model, so each can point to
   * several strategies.
   */
  public BaseRiskStrategyQueryModel.ManyRiskStrategyQueryModel mitigationStrategies();

  public BaseRiskStrategyQueryModel.ManyRiskStrategyQueryModel contingencyPlans();

  public static interface RiskDetailsQueryModel extends BaseRiskDetailsQueryModel, ISingleItemQueryModel {

    public static final RiskDetailsQueryModel ROOT = new RiskDetailsQueryModelImpl(null, null);

  }

  public static interface ManyRiskDetailsQueryModel extends BaseRiskDetailsQueryModel, IManyItemQueryModel { }
}
