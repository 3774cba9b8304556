package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.team.repository.common.IItemHandle;

/**
 * Wrapper for the query scores.
 */
public class Scores {

    /**
     * Every method delegates to this object. It is always set by one of the constructors before
     * any method can run.
     */
    private com.ibm.team.workitem.common.internal.expression.Scores fScores = null;
    
    public Scores() {
        // The no-argument form starts from a new, empty set of scores owned by this wrapper.
        fScores = new com.ibm.team.workitem.common.internal.expression.Scores();
    }
    
    /**
     * The given scores are kept as is, not copied. Adds made through either reference are seen by
     * both. A null argument fails on the first method call.
     */
    public Scores(com.ibm.team.workitem.common.internal.expression.Scores scores) {
        fScores = scores;
    }
    
    /**
     * Adds a score for an item to this object.
     *
     * @param item the item whose score is to be added.
     * @param score the score of the given item.
     */
    public void add(IItemHandle item, double score) {
        fScores.add(item, score);
    }

    /**
     * Indicates whether a score is present for the given item.
     *
     * @param item the item.
     * @return <code>true</code> if a score is present for the item; otherwise, <code>false</code>.
     */
    public boolean hasScore(IItemHandle item) {
        return fScores.hasScore(item);
    }

    /**
     * Gets the score for an item.
     *
     * @param item the item.
     * @return the score for the item.
     */
    public double getScore(IItemHandle item) {
        return fScores.getScore(item);
    }

    public boolean isEmpty() {
        return fScores.isEmpty();
    }
    
    /**
     * @return the number of the items that actually matches the query 
     */
    public int getRawTotal() {
        return fScores.getRawTotal();
    }
    
    /**
     * 
     * @param rawTotal sets the number of the items that actually matches the query
     */
    public void setRawTotal(int rawTotal) {
        fScores.setRawTotal(rawTotal);
    }
    
    /**
     * Exposes the wrapped instance itself, so changes made through it show up in this wrapper.
     */
    public com.ibm.team.workitem.common.internal.expression.Scores getScores() {
        return fScores;
    }
}
