/*
 * Holder for a result code together with a nested Data object that carries the open days and the
 * VIP type.
 */
package com.heytap.longvideo.framework.pay.webservice.bean;

public class PrivaRiaEntity {
    private int result;
    private Data data;
    public Data getData() {
        return data;
    }
    public int getResult() {
        return result;
    }
    public void setData(Data data) {
        this.data = data;
    }
    public void setResult(int result) {
        this.result = result;
    }
    /**
     * Data is a non-static inner class, so creating one needs an enclosing PrivaRiaEntity, written
     * as outer.new Data() outside this class.
     */
    public class Data{
        private int openDays;
        private String vipType;
        public int getOpenDays() {
            return openDays;
        }
        public String getVipType() {
            return vipType;
        }
        public void setOpenDays(int openDays) {
            this.openDays = openDays;
        }
        public void setVipType(String vipType) {
            this.vipType = vipType;
        }
        
    }

}
