/*
 * Base for response models that fill their public fields from a Gson JsonObject by matching each
 * field name to a JSON key. Subclasses call the JsonObject constructor, which runs copyFromJson.
 * Nested objects are built recursively through parseJsonObjectField, and arrays go to
 * parseJsonArrayField, which does nothing here unless a subclass overrides it.
 */
package cn.misarix.ttai.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;

public class JsonModel {

    /**
     * Uses Gson's own field mapping, not copyFromJson, so the rules below do not apply.
     */
    static public JsonModel objectFromData(String str, Class<? extends JsonModel> clazz) {
        return new Gson().fromJson(str, clazz);
    }

    public JsonModel() {

    }

    public JsonModel(JsonObject json) {
        copyFromJson(json);
    }

    public void copyFromJson(JsonObject json) {
        if(json == null) {
            System.out.println("json为空");
            return;
        }
        // getFields returns public fields, including inherited ones and public statics; a JSON key
        // matching a static sets it for every instance, and one matching a static final fails with
        // IllegalAccessException, which is printed.
        Field[] fields = getClass().getFields();
        Field field;
        JsonElement e;
        JsonPrimitive primitive;
        String valueStr;
         for (int i = 0; i < fields.length; i++) {
             field = fields[i];
             e = json.get(field.getName());
             // A missing key or JSON null leaves the field at its current value, such as
             // InsuranceType's id initializer.
             if(e == null || e.isJsonNull()) {
                 continue;
             }

             if(e.isJsonArray()) {
                 parseJsonArrayField(field, e.getAsJsonArray());
             } else if(e.isJsonObject()) {
                 try {
                     // The field's type needs a no-arg constructor and must extend JsonModel; a
                     // failure to instantiate is printed and leaves the field unset.
                     JsonModel o = (JsonModel) field.getType().newInstance();
                     o.parseJsonObjectField(e.getAsJsonObject());
                     field.set(this, o);
                 } catch (InstantiationException e1) {
                     e1.printStackTrace();
                 } catch (IllegalAccessException e1) {
                     e1.printStackTrace();
                 }
             } else if(!e.isJsonNull()){
                 valueStr = e.getAsString();
                 try {
                     if(e.isJsonPrimitive()) {
                         primitive = e.getAsJsonPrimitive();
                         if(primitive.isString() && primitive.getAsString().equals("")) {
                             // empty strings leave the field unchanged
                         }else if(field.getType() != String.class){
                             // A long field gets getAsLong, every other non-String field an int
                             // from getAsInt; a JSON "12" becomes 12.
                             field.set(this, field.getType() == long.class ? (Object) primitive.getAsLong() : primitive.getAsInt());
                         } else {
                             field.set(this, primitive.getAsString());
                         }
                     } else {
                         field.set(this, valueStr);
                     }
                 } catch (IllegalAccessException e1) {
                     e1.printStackTrace();
                 }
             }

         }
    }

    protected void parseJsonArrayField(Field field, JsonElement element) {

    }

    protected void parseJsonObjectField(JsonObject json) {
        copyFromJson(json);
    }


}
