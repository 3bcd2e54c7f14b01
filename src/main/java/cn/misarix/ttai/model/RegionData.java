/*
 * Builds a province-to-cities lookup from two raw JSON resources, province_object and city_object.
 * The constructor reads both, takes each province's name from its entry and its cities from the
 * city object under the same key, and stores a city list or null. getProvinces, getCities and
 * hasNoCities only read the resulting map. All reading and parsing happen in the constructor, on
 * the caller's thread.
 */
package cn.misarix.ttai.model;

import android.app.Activity;

import cn.misarix.ttai.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RegionData {

        /**
         * Reads the whole resource as UTF-8 text; on any read error the exception is printed and
         * whatever was read so far, possibly nothing, is returned.
         */
        public static String readRawResource(Activity activity, int res) {
            InputStream inputStream = activity.getResources().openRawResource(res);
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return writer.toString();
        }

        /**
         * Keys are province names; a null value means the province has no usable city list.
         */
        public HashMap<String, ArrayList<String>> regionMap = new HashMap<>();

        public RegionData(Activity activity) {
            String jsonProvinces = readRawResource(activity, R.raw.province_object);
            String jsonCities = readRawResource(activity, R.raw.city_object);
            JsonParser parser = new JsonParser();
            JsonObject provincesObj = (JsonObject) parser.parse(jsonProvinces);
            JsonObject citiesObj = (JsonObject) parser.parse(jsonCities);

            Set<Map.Entry<String, JsonElement>> provinces = provincesObj.entrySet();
            String provinceName, provinceId;
            JsonArray citiesArray;
            JsonElement cityObj;
            JsonObject cityTmp;
            JsonPrimitive cityNameObj;
            String cityName;
            ArrayList<String> cityArray = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : provinces) {
                 provinceId = e.getKey();
                 provinceName = e.getValue().getAsJsonObject().get("name").getAsString();
                 cityObj = citiesObj.get(provinceId);
                 // A province with no city entry is kept with a null list.
                 if(cityObj == null) {
                     regionMap.put(provinceName, null);
                     continue;
                 }

                citiesArray = cityObj.getAsJsonArray();
                // A fresh list per province, so no two provinces share one.
                cityArray = new ArrayList<>();
                for(JsonElement ele:citiesArray) {
                    cityTmp = ele.getAsJsonObject();
                    cityNameObj = cityTmp.getAsJsonPrimitive("name");
                    cityName = cityNameObj.getAsString();
                    // a province whose cities are only "市辖区" gets no city list
                    if(cityName.equals("市辖区")) {
                        cityArray = null;
                        break;
                    }
                    cityArray.add(cityName);
                }
                 regionMap.put(provinceName, cityArray);
            }
        }


        /**
         * Returns the map's own list, so changes made by the caller show up in later calls; null
         * for unknown or city-less provinces.
         */
        public ArrayList<String> getCities(String province) {
            return regionMap.get(province);
        }

        /**
         * Order follows HashMap iteration, not the file; the returned copy can be changed freely.
         */
        public ArrayList<String> getProvinces() {
            String[] strArray;
            Set<String> keys = regionMap.keySet();
            strArray = new String[keys.size()];
            strArray =  keys.toArray(strArray);
            return new ArrayList<String>(Arrays.asList(strArray));
        }

        /**
         * True both for a province with a null list and for a name not in the map.
         */
        public boolean hasNoCities(String province) {
            return regionMap.get(province) == null;
        }
}
