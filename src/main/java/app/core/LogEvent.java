package app.core;

import app.logformat.LogFormatter;

import java.util.HashMap;

public final class LogEvent {
   public long timestamp = System.currentTimeMillis();
   public byte level;
   public String name;
   public Object payload;
   public String tag;
   public HashMap<String, String> extras;
   private LogFormatter sink = null;
   private Boolean flag = null;

   public LogEvent(String name, Object payload, byte level, String tag, HashMap<String, String> extras) {
      this.payload = payload;
      this.name = name;
      this.level = level;
      this.tag = tag;
      this.extras = extras;
   }

   private long getTimestamp() {
      return this.timestamp;
   }

   private void setLevel(byte level) {
      this.level = level;
   }

   private void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   private void setSink(LogFormatter sink) {
      this.sink = sink;
   }

   private void setPayload(String payload) {
      this.payload = payload;
   }

   private void setExtras(HashMap<String, String> extras) {
      this.extras = extras;
   }

   private void setFlag(boolean flag) {
      this.flag = flag;
   }

   private Object getPayload() {
      return this.payload;
   }

   private void setTag(String tag) {
      this.tag = tag;
   }

   private String getTag() {
      return this.tag;
   }

   private void setName(String name) {
      this.name = name;
   }

   private byte getLevel() {
      return this.level;
   }

   private String getName() {
      return this.name;
   }

   private HashMap<String, String> getExtras() {
      return this.extras;
   }

   private LogFormatter getSink() {
      return this.sink;
   }

   private Boolean getFlag() {
      return this.flag;
   }
}
