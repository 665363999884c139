/*
 * Replacement for LitePal's org.litepal.crud.ClusterQuery (library not served), written for this
 * app with the members it calls: the query DataSupport.where(...) starts, finished by find.
 */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    private final String[] conditions;
    private String orderBy;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * An SQL ORDER BY term, e.g. "time asc".
     */
    public ClusterQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    /**
     * isEager also fills the model List fields of each found model.
     */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return DataSupport.query(modelClass, conditions, orderBy, isEager);
    }
}
