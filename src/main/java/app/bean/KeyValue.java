/*
 * Mutable pair of strings. The no-argument constructor plus setters let it be filled after
 * creation, and both fields stay null until set.
 */
package app.bean;

public class KeyValue {
    private String key;
    private String value;

    public KeyValue(){

    }

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }


    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }


    public void setKey(String key){
        this.key = key;
    }

    public void setValue(String value){
        this.value = value;
    }
}
