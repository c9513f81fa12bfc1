/*
 * Plain holder for date, title and signUsers text plus an integer performance value, set and read
 * through accessors with no derived logic.
 */
package com.dordenor.esf.entities;

public class SecretaryEntity extends BaseEntity {

    private String date;
    private String title;
    private String signUsers;
    /**
     * Primitive int, so it reads 0 until setPerformance is called.
     */
    private int performance;

    public void setDate(String date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSignUsers(String signUsers) {
        this.signUsers = signUsers;
    }

    public void setPerformance(int performance) {
        this.performance = performance;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getSignUsers() {
        return signUsers;
    }

    public int getPerformance() {
        return performance;
    }
}
