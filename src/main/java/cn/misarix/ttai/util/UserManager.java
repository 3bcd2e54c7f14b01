/*
 * Holds the logged-in user's id, phone number and nickname in one shared instance backed by
 * PrefHelper. getInstance creates the instance on first use and reloads all three fields from
 * preferences on every call. logout clears both the stored keys and the fields, and a userId of -1
 * means nobody is logged in.
 */
package cn.misarix.ttai.util;

import android.content.Context;

public class UserManager {
    public int userId = -1;
    public String phoneNo;
    public String nickName;

    private static UserManager instance;

    private UserManager() {}

    public static UserManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserManager();
        }
        instance.load(context);
        return instance;
    }

    public boolean isLoggedIn() {
        return instance.userId != -1;
    }

    public void load(Context context) {
        // As an Integer default, -1 makes PrefHelper read an int; a missing key gives -1, which
        // isLoggedIn treats as logged out.
        instance.userId = (int) PrefHelper.get(context, "userId", -1);
        instance.phoneNo = (String) PrefHelper.get(context, "phoneNo", "");
        instance.nickName = (String) PrefHelper.get(context, "nickName", "");
    }

    public void logout(Context context) {
        PrefHelper.remove(context, "userId");
        PrefHelper.remove(context, "phoneNo");
        PrefHelper.remove(context, "nickName");
        userId = -1;
        phoneNo = "";
        nickName = "";
    }
}
