/*
 * Declares the queryable properties of a risk action as typed field accessors. The two nested
 * interfaces share these members and differ only in being a single-item or a many-item query
 * model.
 */
package com.ibm.epm.epmrisk.common.model.query;

import com.ibm.epm.epmrisk.common.model.query.impl.RiskActionQueryModelImpl;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

/**
 * <p>
 * Query model base interface for RiskAction.
 * </p>
 */
public interface BaseRiskActionQueryModel extends BaseAuditableQueryModel {
  public IStringField summary();
  
  public INumericField cost();

  public INumericField duration();

  public static interface RiskActionQueryModel extends BaseRiskActionQueryModel, ISingleItemQueryModel {
    
    /**
     * Shared instance created once when the interface is initialized, with both constructor
     * arguments passed as null.
     */
    public static final RiskActionQueryModel ROOT = new RiskActionQueryModelImpl(null, null);
    
  }
  
  public static interface ManyRiskActionQueryModel extends BaseRiskActionQueryModel, IManyItemQueryModel { }
}
