/*
 * Keeps a list of state names without duplicates, so put's return value tells a caller whether a
 * name is new since the last clear or remove.
 */
package com.heytap.mid_kit.common.stat_impl;

import java.util.ArrayList;

public class StateRecordUtils {
    private ArrayList<String> stateRecordMap ;
    public StateRecordUtils(){
        stateRecordMap = new ArrayList<String>();
    }
    /**
     * Each put scans the whole list, so its cost grows with the number of recorded names.
     */
    public boolean put(String stateName){
        if(!stateRecordMap.contains(stateName)){
            stateRecordMap.add(stateName);
            return true;
        }
        return false;
    }
    public void clear(){
        stateRecordMap.clear();
    }
    public void remove(String stateName){
        stateRecordMap.remove(stateName);
    }
}
