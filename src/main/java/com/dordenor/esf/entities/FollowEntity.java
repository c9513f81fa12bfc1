/*
 * Holds one page of follow-up records: the total page count and a list of Maintains entries, each
 * with a follow-up type, intent level, description and date as Strings. setMaintains keeps the
 * given list object itself, so getMaintains returns that same list and later changes to it show
 * through; before any call it returns null.
 */
package com.dordenor.esf.entities;

import java.util.List;

public class FollowEntity extends BaseEntity
{
    private int totalPage;

    private List<Maintains> maintains;

    public int getTotalPage()
    {
        return totalPage;
    }

    public void setTotalPage(int totalPage)
    {
        this.totalPage = totalPage;
    }

    public List<Maintains> getMaintains()
    {
        return maintains;
    }

    public void setMaintains(List<Maintains> maintains)
    {
        this.maintains = maintains;
    }

    /**
     * Static nested entry that also extends BaseEntity; date is plain text with no parsing, so
     * entries are not ordered here.
     */
    public static class Maintains extends BaseEntity
    {
        private String followUpType;

        private String intentLevel;

        private String description;

        private String date;

        public void setFollowUpType(String followUpType)
        {
            this.followUpType = followUpType;
        }

        public void setIntentLevel(String intentLevel)
        {
            this.intentLevel = intentLevel;
        }

        public void setDescription(String description)
        {
            this.description = description;
        }

        public void setDate(String date)
        {
            this.date = date;
        }

        public String getFollowUpType()
        {
            return followUpType;
        }

        public String getIntentLevel()
        {
            return intentLevel;
        }

        public String getDescription()
        {
            return description;
        }

        public String getDate()
        {
            return date;
        }
    }

}
