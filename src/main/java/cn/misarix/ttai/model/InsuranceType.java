/*
 * Insurance type filled by JsonModel; InsuranceList sets amountStrs and may replace amountValue
 * with negativeStr, which isNegative tests for. insuNeeded is true only when amountValue is
 * exactly "0".
 */
package cn.misarix.ttai.model;

public class InsuranceType extends JsonModel {

    public static String inPropertyStrStatic = "(不计免赔)";
    public static String negativeStr = "不投";

    public int id = 2;
    public String name;
    public int inProperty;
    public String remarks;
    public String amountValue;
    public int inKin;

    public String[] amountStrs;

    public boolean switchOn = false;

    public boolean insuNeeded() {
        return amountValue.equals("0");
    }

    public boolean isNegative(String moneyStr) {
        return moneyStr.equals(negativeStr);
    }
}
