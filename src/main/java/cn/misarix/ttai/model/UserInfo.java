/*
 * Has the implicit no-arg constructor JsonModel needs for nested objects.
 */
package cn.misarix.ttai.model;

public class UserInfo extends JsonModel {
    public int user_id;
    public String nickName;
    public String phoneNo;

    public String key;
}
