package app.tabs;

import com.cdo.oaps.exception.NotContainsKeyException;

import app.base.WeakParamMap;

import java.util.Map;

public class DefaultTab extends WeakParamMap {
   public final String key;

   public DefaultTab(Map<String, Object> inner) {
      super(inner);
      this.key = "";
   }

   public static DefaultTab create(Map<String, Object> dataMap) {
      return new DefaultTab(dataMap);
   }

   public int getIndex() {
      int index = -1;

      try {
         index = this.getInt(this.key);
      } catch (NotContainsKeyException | NumberFormatException ignored) {
      }

      return index;
   }

   public DefaultTab withIndex(int index) {
      return (DefaultTab) this.put(this.key, index);
   }
}
