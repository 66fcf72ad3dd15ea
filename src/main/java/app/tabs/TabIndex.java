package app.tabs;

import com.cdo.oaps.exception.NotContainsKeyException;

import app.base.WeakParamMap;

import java.util.Map;

public class TabIndex extends WeakParamMap {
   public final String key;

   public TabIndex(Map<String, Object> inner) {
      super(inner);
      this.key = "tab";
   }

   public static TabIndex create(Map<String, Object> dataMap) {
      return new TabIndex(dataMap);
   }

   public int getIndex() {
      int index = -1;

      try {
         index = this.getInt(this.key);
      } catch (NotContainsKeyException | NumberFormatException ignored) {
      }

      return index;
   }

   public TabIndex withIndex(int index) {
      return (TabIndex) this.put(this.key, index);
   }
}
