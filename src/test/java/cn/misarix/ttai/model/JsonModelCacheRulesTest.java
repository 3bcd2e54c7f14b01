package cn.misarix.ttai.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.File;
import java.io.IOException;

import cn.misarix.ttai.AppTestBase;
import cn.misarix.ttai.ui.SettingServiceCardsTest;
import cn.misarix.ttai.util.CacheUtils;

public class JsonModelCacheRulesTest extends AppTestBase {

    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    @Test
    public void jsonModelCopyRules() {
        DataResponse r = new DataResponse(json(
                "{code:'200',msg:'success',apiNo:'',data:{user_id:7,nickName:'小王',phoneNo:null,key:[1]}}"));
        assertEquals(200, r.code);              // a numeric string fills an int field
        assertEquals("success", r.msg);
        assertNull(r.apiNo);                    // an empty string is skipped
        assertEquals(7, r.data.user_id);        // a nested object through the field type's no-arg constructor
        assertEquals("小王", r.data.nickName);
        assertNull(r.data.phoneNo);             // JSON null is skipped
        assertNull(r.data.key);                 // arrays are left to parseJsonArrayField

        Notice n = new Notice(json("{id:3,title:'T',content:'C'}"));
        n.copyFromJson(json("{title:'',content:null}"));
        n.copyFromJson(null);
        assertEquals(3, n.id);                  // missing, empty, null and no JSON keep the old values
        assertEquals("T", n.title);
        assertEquals("C", n.content);
        assertEquals("5", new CarInfo(json("{id:5}")).id);   // a number fills a String field as text
        assertEquals(1700000000123L, new Order(json("{createTime:1700000000123}")).createTime);  // a long field keeps all its digits
    }

    @Test
    public void cacheSizeText() throws IOException {
        Context c = app();
        CacheUtils.clearInternalCache(c);
        CacheUtils.clearExternalCache(c);
        assertEquals("0B", CacheUtils.getCacheSize(c));
        SettingServiceCardsTest.write(new File(c.getCacheDir(), "a"), 512);
        assertEquals("512B", CacheUtils.getCacheSize(c));
        File dir = new File(c.getCacheDir(), "d");
        dir.mkdirs();
        SettingServiceCardsTest.write(new File(dir, "b"), 1024);  // folders count what they hold
        assertEquals("1.50KB", CacheUtils.getCacheSize(c));
        SettingServiceCardsTest.write(new File(dir, "c"), 3 * 1024 * 1024);
        assertEquals("3.00MB", CacheUtils.getCacheSize(c));
        CacheUtils.clearInternalCache(c);
        assertEquals("0B", CacheUtils.getCacheSize(c));
    }
}
