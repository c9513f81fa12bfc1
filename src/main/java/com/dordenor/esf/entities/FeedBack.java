/*
 * Builds a feedback submission from a feedbackApplication string, a ver string, the content text
 * and two nested parts describing the device and the user. Setters store what they get and getters
 * return it, with one exception: getFeedbackUser never returns null. Unlike most entities here it
 * does not extend BaseEntity. Each nested class is static, so device and user objects are built on
 * their own and then attached with setFeedbackDevice and setFeedbackUser.
 */
package com.dordenor.esf.entities;

public class FeedBack
{
    private String feedbackApplication;

    private String ver;

    /**
     * Null until setFeedbackDevice is called; getFeedbackDevice returns that null, unlike
     * getFeedbackUser.
     */
    private FeedbackDeviceEntity feedbackDevice;
    /**
     * Device details, all stored as Strings, so numeric-looking values such as dpi or resolution
     * keep whatever text format the caller chose.
     */
    public static class FeedbackDeviceEntity{
        private String deviceID;

        private String userAgent;

        private String appBundleID;

        private String carrierName;

        private String network;

        private String model;

        private String osVersion;

        private String resolution;

        private String dpi;

        public void setDeviceID(String deviceID){
            this.deviceID = deviceID;
        }

        public void setUserAgent(String userAgent){
            this.userAgent = userAgent;
        }

        public void setAppBundleID(String appBundleID){
            this.appBundleID = appBundleID;
        }

        public void setCarrierName(String carrierName){
            this.carrierName = carrierName;
        }

        public void setNetwork(String network){
            this.network = network;
        }

        public void setModel(String model){
            this.model = model;
        }

        public void setOsVersion(String osVersion){
            this.osVersion = osVersion;
        }

        public void setResolution(String resolution){
            this.resolution = resolution;
        }

        public void setDpi(String dpi){
            this.dpi = dpi;
        }

        public String getDeviceID(){
            return deviceID;
        }

        public String getUserAgent(){
            return userAgent;
        }

        public String getAppBundleID(){
            return appBundleID;
        }

        public String getCarrierName(){
            return carrierName;
        }

        public String getNetwork(){
            return network;
        }

        public String getModel(){
            return model;
        }

        public String getOsVersion(){
            return osVersion;
        }

        public String getResolution(){
            return resolution;
        }

        public String getDpi(){
            return dpi;
        }
    }

    private FeedbackUserEntity feedbackUser;
    public static class FeedbackUserEntity{
        /**
         * The only int in this class; reads 0 when never set.
         */
        private int userID;

        private String userName;

        private String contactInfo;

        public void setUserID(int userID){
            this.userID = userID;
        }

        public void setUserName(String userName){
            this.userName = userName;
        }

        public void setContactInfo(String contactInfo){
            this.contactInfo = contactInfo;
        }

        public int getUserID(){
            return userID;
        }

        public String getUserName(){
            return userName;
        }

        public String getContactInfo(){
            return contactInfo;
        }
    }

    private String content;

    public void setFeedbackApplication(String feedbackApplication){
        this.feedbackApplication = feedbackApplication;
    }

    public void setVer(String ver){
        this.ver = ver;
    }

    public void setFeedbackDevice(FeedbackDeviceEntity feedbackDevice){
        this.feedbackDevice = feedbackDevice;
    }

    public void setFeedbackUser(FeedbackUserEntity feedbackUser){
        this.feedbackUser = feedbackUser;
    }

    public void setContent(String content){
        this.content = content;
    }

    public String getFeedbackApplication(){
        return feedbackApplication;
    }

    public String getVer(){
        return ver;
    }

    public FeedbackDeviceEntity getFeedbackDevice(){
        return feedbackDevice;
    }

    public FeedbackUserEntity getFeedbackUser(){
        // When no user was set this returns a new empty FeedbackUserEntity on every call without
        // storing it, so getFeedbackUser().setUserName(name) changes a throwaway object and the
        // name is lost; call setFeedbackUser first to keep user data. Callers reading fields get
        // null strings and userID 0 instead of a NullPointerException.
        return feedbackUser != null ? feedbackUser : new FeedbackUserEntity();
    }

    public String getContent(){
        return content;
    }
}
