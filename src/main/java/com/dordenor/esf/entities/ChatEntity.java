/*
 * Holds one chat message's fields, filled through setters and read through getters, and orders
 * messages by messageID so that sorting a list of them with Collections.sort or List.sort gives
 * ascending IDs. Text fields such as inDate, timeStr, linkPath and imageName are stored as given,
 * with no parsing or checks. isMine is the only derived value: it reads issueUserType and is true
 * just when that field equals 2.
 */
package com.dordenor.esf.entities;

/**
 * 功能: Chat实体对象
 */
public class ChatEntity extends BaseEntity implements Comparable<ChatEntity>
{
    /**
     * Sole key used by compareTo; two messages with the same ID compare as equal in order even if
     * every other field differs.
     */
    private int messageID;
    private String summary;
    private String linkPath;
    private String imageName;
    private int sortIndex;
    /**
     * Read by isMine; setting it to 2 makes isMine return true, any other value false.
     */
    private int issueUserType;
    private String inDate;
    private String subject;
    private String userImage;
    private String timeStr;
    private int businessType;

    public void setMessageID(int messageID)
    {
        this.messageID = messageID;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public void setLinkPath(String linkPath)
    {
        this.linkPath = linkPath;
    }

    public void setImageName(String imageName)
    {
        this.imageName = imageName;
    }

    public void setSortIndex(int sortIndex)
    {
        this.sortIndex = sortIndex;
    }

    public void setIssueUserType(int issueUserType)
    {
        this.issueUserType = issueUserType;
    }

    public void setInDate(String inDate)
    {
        this.inDate = inDate;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public int getMessageID()
    {
        return messageID;
    }

    public String getSummary()
    {
        return summary;
    }

    public String getLinkPath()
    {
        return linkPath;
    }

    public String getImageName()
    {
        return imageName;
    }

    public int getSortIndex()
    {
        return sortIndex;
    }

    public int getIssueUserType()
    {
        return issueUserType;
    }

    public String getInDate()
    {
        return inDate;
    }

    public String getSubject()
    {
        return subject;
    }

    /**
     * Sorting a list with this puts lower messageIDs first. Equal IDs compare as 0; a null
     * other compares as -1.
     */
    @Override
    public int compareTo(ChatEntity bean)
    {
        // Integer.compare is used instead of subtracting the IDs, which would overflow: for
        // Integer.MIN_VALUE against 1 the difference wraps to a large positive number and would
        // misorder them.
        return null != bean ? Integer.compare(getMessageID(), bean.getMessageID()) : -1;
    }

    public String getUserImage()
    {
        return userImage;
    }

    public void setUserImage(String userImage)
    {
        this.userImage = userImage;
    }

    public boolean isMine()
    {
        return issueUserType == 2;
    }

    public String getTimeStr()
    {
        return timeStr;
    }

    public void setTimeStr(String timeStr)
    {
        this.timeStr = timeStr;
    }

    public int getBusinessType()
    {
        return businessType;
    }

    public void setBusinessType(int businessType)
    {
        this.businessType = businessType;
    }

    private int conversationType;

    public int getConversationType()
    {
        return conversationType;
    }

    public void setConversationType(int conversationType)
    {
        this.conversationType = conversationType;
    }


}
