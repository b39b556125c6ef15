/*
 * Process-wide static store of the current user's fields, read and written through plain getters
 * and setters with no locking. OkHttp3Utils.userParams reads the token and id from here, so both
 * must be set before any request that needs a logged-in user.
 */
package com.data;

/**
 * The logged-in user, filled by LoginProxy and the personal page's requests.
 */
public class UserDatas {
    /**
     * Starts empty rather than null, so a request made before login still sends a token string.
     * The id starts at 0 and is sent as "0".
     */
    private static String token = "";
    private static int id;
    private static String name = "";
    private static String avatar = "";
    private static int points;
    private static boolean formal_user;

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        UserDatas.token = token;
    }

    public static int getId() {
        return id;
    }

    public static void setId(int id) {
        UserDatas.id = id;
    }

    public static String getName() {
        return name;
    }

    public static void setName(String name) {
        UserDatas.name = name;
    }

    public static String getAvatar() {
        return avatar;
    }

    public static void setAvatar(String avatar) {
        UserDatas.avatar = avatar;
    }

    public static int getPoints() {
        return points;
    }

    public static void setPoints(int points) {
        UserDatas.points = points;
    }

    public static boolean getFormal_user() {
        return formal_user;
    }

    public static void setFormal_user(boolean formal_user) {
        UserDatas.formal_user = formal_user;
    }
}
