/*
 * Adapts a work item query result page DTO to the ResultPage interface. One instance holds the
 * wrapped page, and each getter and setter reads or writes that page directly. Changes made
 * through this object therefore show up in the wrapped page, and changes to the wrapped page show
 * up here.
 */
package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.query.IResult;

import java.util.List;

/**
 * Wraps a work item query result page and delegates all calls to it.
 */
public class ResultPageImpl implements ResultPage {

    /**
     * Set once by the constructor. Every method uses it without a null check, so a null page makes
     * each call throw NullPointerException.
     */
    private com.ibm.team.workitem.common.internal.query.rcp.dto.ResultPage fResultPage;
    
    /**
     * Keeps the given page itself rather than a copy, so later setters here change the caller's
     * page.
     */
    public ResultPageImpl(com.ibm.team.workitem.common.internal.query.rcp.dto.ResultPage page) {
        fResultPage = page;
    }
    
    public UUID getToken() {
        return fResultPage.getToken();
    }
    
    public void setToken(UUID token) {
        fResultPage.setToken(token);
    }

    public int getSize() {
        return fResultPage.getSize();
    }

    public void setSize(int size) {
        fResultPage.setSize(size);
    }

    public int getTotal() {
        return fResultPage.getTotal();
    }

    public void setTotal(int total) {
        fResultPage.setTotal(total);
    }

    public int getTotalAvailable() {
        return fResultPage.getTotalAvailable();
    }

    public void setTotalAvailable(int totalAvailable) {
        fResultPage.setTotalAvailable(totalAvailable);
    }

    public int getEstimatedTotal() {
        return fResultPage.getEstimatedTotal();
    }

    public void setEstimatedTotal(int estimatedTotal) {
        fResultPage.setEstimatedTotal(estimatedTotal);
    }

    public int getNextStartIndex() {
        return fResultPage.getNextStartIndex();
    }

    public void setNextStartIndex(int nextIndex) {
        fResultPage.setNextStartIndex(nextIndex);
    }

    public List<IResult> getResults() {
        return fResultPage.getResults();
    }

}
