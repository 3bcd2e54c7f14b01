/*
 * Pins the input checks in ActivityUtils, the way UserManager reflects stored preferences, and the
 * request URLs RequestBuilder forms, each by fixed input and expected output. The user test writes
 * preferences through PrefHelper and calls getInstance again, so each call reflects what is stored
 * at that moment. The URL test builds its expected base from the ttai.server system property, so
 * the URLs must follow that setting.
 */
package cn.misarix.ttai.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cn.misarix.ttai.AppTestBase;

public class UtilRulesTest extends AppTestBase {

    @Test
    public void activityUtilsChecks() {
        assertTrue(ActivityUtils.isPhoneNumber("13800138000"));
        assertTrue(ActivityUtils.isPhoneNumber("18612345678"));
        // An 11-digit number starting 13 or 18 passes, while one starting 12 or with 10 digits
        // fails.
        assertFalse(ActivityUtils.isPhoneNumber("12800138000"));
        assertFalse(ActivityUtils.isPhoneNumber("1380013800"));
        assertFalse(ActivityUtils.isPhoneNumber(""));
        assertFalse(ActivityUtils.isPhoneNumber(null));

        // null and whitespace-only strings count as blank; text with padding does not.
        assertTrue(ActivityUtils.isBlank(null));
        assertTrue(ActivityUtils.isBlank(" \t"));
        assertFalse(ActivityUtils.isBlank(" a "));

        assertTrue(ActivityUtils.isPlateNumber("京A12B45"));
        // A lowercase letter after the province character, or a letter in the first place, is
        // rejected.
        assertFalse(ActivityUtils.isPlateNumber("京a12345"));
        assertFalse(ActivityUtils.isPlateNumber("AA12345"));

        // 18 characters may end in a lowercase x, 15 digits are also accepted, and 16 are not.
        assertTrue(ActivityUtils.isIdCard("11010119900101123x"));
        assertTrue(ActivityUtils.isIdCard("110101199001011234"));
        assertTrue(ActivityUtils.isIdCard("110101900101123"));
        assertFalse(ActivityUtils.isIdCard("1101011990010112"));
    }

    @Test
    public void userManagerFollowsPrefs() {
        UserManager user = UserManager.getInstance(app());
        assertFalse(user.isLoggedIn());
        // With no stored user, phoneNo is the empty string rather than null.
        assertEquals("", user.phoneNo);

        PrefHelper.put(app(), "userId", 7);
        PrefHelper.put(app(), "phoneNo", "13800138000");
        PrefHelper.put(app(), "flag", true);
        // getInstance is called again so the checks cover what it reads after these writes.
        user = UserManager.getInstance(app());
        assertTrue(user.isLoggedIn());
        assertEquals(7, user.userId);
        assertEquals("13800138000", user.phoneNo);
        assertEquals(true, PrefHelper.get(app(), "flag", false));
        // A missing key yields the given default, here a long.
        assertEquals(5L, PrefHelper.get(app(), "missing", 5L));

        // logout removes the user keys but leaves other preferences such as flag.
        user.logout(app());
        assertFalse(PrefHelper.contains2(app(), "userId"));
        assertFalse(UserManager.getInstance(app()).isLoggedIn());
        assertTrue(PrefHelper.contains2(app(), "flag"));
    }

    @Test
    public void requestUrlsUseServerSetting() {
        String base = System.getProperty("ttai.server") + "/api/call/";
        // Login params go into the query as written, unencoded.
        assertEquals(base + "login?version=1.0.0&params={phoneNo:13800138000,authCode:123456}",
                RequestBuilder.loginUrl("13800138000", "123456"));
        assertEquals(base + "contactList?version=1.0.0", RequestBuilder.contactListUrl());
        assertEquals(base + "completeOrder?version=1.0.0&params=12", RequestBuilder.completeOrderUrl("12"));
        // These params are URL-encoded, so braces, quotes and colons appear as percent escapes.
        assertEquals(base + "loginByWeixin?version=1.0.0&params=%7B%22openid%22%3A%22o1%22%7D",
                RequestBuilder.loginByWeixinUrl("{\"openid\":\"o1\"}"));
    }
}
