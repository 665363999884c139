/*
 * Keeps the signed-in user's profile in memory in a lazily created singleton, while the token, the
 * secret and the learn times are read from and written to PrefsHelper on each call. Profile fields
 * set here are not written to preferences, and the preference keys are not loaded into these
 * fields. logout clears the session, notifies player listeners through notifyPause, then clears
 * the wrong-answer tables.
 */
package com.welvirex.bigoedu.common;

public class UserSession {

    private static UserSession instance;

    private String userName;
    private String headImage;
    private String realName;
    private String school;
    private String userClass;
    private long loginTime;

    private boolean loggedIn;

    /**
     * The constructor is public, so a UserSession made here is separate from the one getInstance
     * returns.
     */
    public UserSession() {
        this.loggedIn = false;
        this.school = "";
        this.userClass = "";
    }

    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public void saveTotalLearnTime(String totalLearnTime){
        PrefsHelper.getInstance().putString("total_learn_time",totalLearnTime).commit();
    }

    public void saveLastLearnTime(String lastLearnTime){
        PrefsHelper.getInstance().putString("last_learn_time",lastLearnTime).commit();
    }

    public boolean isLoggedIn() {
        return this.loggedIn;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns an empty string when no token is stored, because PrefsHelper defaults missing
     * strings to empty.
     */
    public String getToken() {
        return PrefsHelper.getInstance().getString("token");
    }

    public String getHeadImage() {
        return headImage;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public String getRealName() {
        return realName;
    }

    public String getSchool() {
        return school;
    }

    public String getUserClass() {
        return userClass;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setLoggedIn(boolean isLoggedIn) {
        this.loggedIn = isLoggedIn;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserClass(String userClass) {
        this.userClass = userClass;
    }

    public String getOatchTokenSecret(){
        return PrefsHelper.getInstance().getString("oatch_token_secret");
    }

    public String getTotalLearnTime() {
        return PrefsHelper.getInstance().getString("total_learn_time");
    }

    public String getLastLearnTime() {
        return PrefsHelper.getInstance().getString("last_learn_time");
    }

    public static void logout() {
        UserSession.getInstance().clearSession();
        LifecycleDispatcher.notifyPause();
        ErrorDbManager.getInstance().clearErrorData();
    }

    /**
     * Each put is committed on its own. The method blanks the secret, token, user name and head
     * image, and sets login_time to 0 and last_learn_time to "0". It leaves total_learn_time
     * unchanged, along with the in-memory name, image, school and class.
     */
    public void clearSession() {
        this.loggedIn = false;

        PrefsHelper.getInstance().putString("oatch_token_secret","").commit();

        PrefsHelper.getInstance().putString("token","").commit();
        PrefsHelper.getInstance().putString("user_name","").commit();
        PrefsHelper.getInstance().putLong("login_time",0L).commit();
        PrefsHelper.getInstance().putString("head_image","").commit();

        PrefsHelper.getInstance().putString("last_learn_time","0").commit();
        ErrorDbManager.getInstance().clearErrorData();

    }
}
