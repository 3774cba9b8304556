/*
 * Declares the queryable properties of a risk category: a numeric id and three string fields.
 * Single-item and many-item variants share these members.
 */
package com.ibm.epm.epmrisk.common.model.query;

import com.ibm.epm.epmrisk.common.model.query.impl.RiskCategoryQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

/**
 * <p>
 * Query model base interface for RiskCategory.
 * </p>
 */
public interface BaseRiskCategoryQueryModel extends BaseAuditableQueryModel {
  public INumericField id();

  public IStringField name();

  public IStringField description();

  public IStringField selfURI();

  /**
   * Single-item variant. The risk details model returns this type from category(), so a query can
   * step from details to the category's fields.
   */
  public static interface RiskCategoryQueryModel extends BaseRiskCategoryQueryModel, ISingleItemQueryModel {

    public static final RiskCategoryQueryModel ROOT = new RiskCategoryQueryModelImpl(null, null);
    
  }

  public static interface ManyRiskCategoryQueryModel extends BaseRiskCategoryQueryModel, IManyItemQueryModel { }
}
