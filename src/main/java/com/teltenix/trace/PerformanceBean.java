/*
 * Holds CPU and memory values as strings under the keys 201 and 203 for JSON mapping. The fields
 * carry @SerializedName because their JSON keys start with digits, which Java identifiers cannot.
 */
package com.teltenix.trace;

import com.google.gson.annotations.SerializedName;
import com.renvivel.netlib.json.JsonBean;

import java.io.Serializable;

public class PerformanceBean implements JsonBean, Serializable {
    /**
     * Gson reads and writes this field as 201_cpu. The getters and setters below pass values
     * through without checks.
     */
    @SerializedName("201_cpu")
    private String $201Cpu;
    @SerializedName("201_mem")
    private String $201Mem;
    @SerializedName("203_cpu")
    private String $203Cpu;
    @SerializedName("203_mem")
    private String $203Mem;

    public String get$201Cpu() {
        return $201Cpu;
    }

    public String get$201Mem() {
        return $201Mem;
    }

    public String get$203Cpu() {
        return $203Cpu;
    }

    public String get$203Mem() {
        return $203Mem;
    }


    public void set$201Cpu(String $201Cpu) {
        this.$201Cpu = $201Cpu;
    }

    public void set$201Mem(String $201Mem) {
        this.$201Mem = $201Mem;
    }

    public void set$203Cpu(String $203Cpu) {
        this.$203Cpu = $203Cpu;
    }

    public void set$203Mem(String $203Mem) {
        this.$203Mem = $203Mem;
    }
}
