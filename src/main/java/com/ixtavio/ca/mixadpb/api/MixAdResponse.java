/*
 * Carries the outcome of a mixed ad request between processes: a result code and message, the
 * requested position ids, the decoded MixResponse payload and optional StatInfo figures. A result
 * is built either from an explicit code and message or from a parsed MixResponse, whose ret and
 * msg become the code and message. The parcel is written and read in one fixed field order. The
 * MixResponse travels as bytes encoded with its ADAPTER, and StatInfo travels as a nested
 * Parcelable.
 */
package com.ixtavio.ca.mixadpb.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtavio.ca.mixadpb.proto.MixResponse;
import com.ixtavio.cmn.an.logan.LogTool;

import java.util.Arrays;

public class MixAdResponse implements Parcelable {

  private static final String TAG = "MixAdResponse";
  private int code;
  private String msg;
  private String[] posIds;
  private MixResponse dataEntity;
  private StatInfo statInfo;

  @Override
  public String toString() {
    return "MixAdResponse{"
        + "code=" + code
        + ", msg='" + msg + '\''
        + ", dataEntity=" + dataEntity
        + ", posIds=" + Arrays.toString(posIds)
        + '}';
  }

  public MixAdResponse(int code, String msg) {
    this.code = code;
    this.msg = msg;
  }

  /**
   * Code and message come from the payload itself. A null ret falls back to
   * MixResponse.DEFAULT_RET and a null msg to an empty string. A null payload gives code 10007
   * with a parse-failure message. Any exception here is logged and mapped to that same code, so a
   * code is set on every path.
   */
  public MixAdResponse(String[] posIds, MixResponse dataEntity) {
    try {
      this.posIds = posIds;
      if (dataEntity != null) {
        this.code = dataEntity.ret == null ? MixResponse.DEFAULT_RET : dataEntity.ret;
        this.msg = dataEntity.msg == null ? "" : dataEntity.msg;
        this.dataEntity = dataEntity;
      } else {
        this.code = 10007;
        this.msg = "parse response data exception.";
      }
    } catch (Exception e) {
      this.code = 10007;
      this.msg = "parse response data exception.";
      LogTool.w(TAG, "", e);
    }
  }

  /**
   * Reads in exactly the order writeToParcel writes. A null or zero-length byte array leaves
   * dataEntity null, matching the null array written for a missing payload. A decode failure
   * propagates, and CREATOR turns it into a null result.
   */
  private MixAdResponse(Parcel parcel) throws Exception {
    this.code = parcel.readInt();
    this.msg = parcel.readString();
    this.posIds = parcel.createStringArray();
    byte[] dataEntityByte = parcel.createByteArray();
    if (dataEntityByte != null && dataEntityByte.length > 0) {
      this.dataEntity = MixResponse.ADAPTER.decode(dataEntityByte);
    }
    this.statInfo = parcel.readParcelable(StatInfo.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The payload is encoded to bytes with MixResponse.ADAPTER. A missing payload is written as a
    // null array so the reader skips decoding. Exceptions are logged at debug level and not
    // rethrown.
    try {
      dest.writeInt(code);
      dest.writeString(msg);
      dest.writeStringArray(posIds);
      if (dataEntity == null) {
        dest.writeByteArray(null);
      } else {
        byte[] dataEntityByte = MixResponse.ADAPTER.encode(dataEntity);
        dest.writeByteArray(dataEntityByte);
      }
      dest.writeParcelable(this.statInfo, flags);
    } catch (Exception e) {
      LogTool.d(TAG, "writeToParcel", e);
    }
  }

  public static final Parcelable.Creator<MixAdResponse> CREATOR =
      new Parcelable.Creator<MixAdResponse>() {
        @Override
        public MixAdResponse createFromParcel(Parcel source) {
          // Returns null instead of throwing when the parcel cannot be read, so receivers of this
          // type must handle null entries.
          try {
            return new MixAdResponse(source);
          } catch (Exception e) {
            LogTool.w(TAG, "createFromParcel MixAdResponse error", e);
            return null;
          }
        }

        @Override
        public MixAdResponse[] newArray(int size) {
          return new MixAdResponse[size];
        }
      };

  public int getCode() {
    return code;
  }

  public MixResponse getDataEntity() {
    return dataEntity;
  }

  public String getMsg() {
    return msg;
  }

  public String[] getPosIds() {
    return posIds;
  }

  public StatInfo getStatInfo() {
    return statInfo;
  }

  /**
   * Only code 0 counts as success. The 10007 parse-failure code and any nonzero ret from the
   * payload do not count.
   */
  public boolean isSuccess() {
    return code == 0;
  }

  public void setStatInfo(StatInfo statInfo) {
    this.statInfo = statInfo;
  }

  /**
   * Holds the timing and size figures for one request. Every field starts at 0 and is set one at a
   * time through its setter.
   */
  public static class StatInfo implements Parcelable {

    //总耗时
    private long totalTime = 0;
    //准备请求耗时
    private long prepareTime = 0;
    //网络请求的耗时
    private long reqTime = 0;
    //读取inputStream耗时
    private long readInputStreamTime = 0;
    //解析数据的耗时
    private long parseTime = 0;
    //http状态码
    private int httpCode = 0;
    //数据长度
    private long dataLength = 0;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Writes five longs, then the int httpCode, then dataLength. The Parcel constructor reads in
      // this same sequence, so a field added or moved must change in both places.
      dest.writeLong(totalTime);
      dest.writeLong(prepareTime);
      dest.writeLong(reqTime);
      dest.writeLong(readInputStreamTime);
      dest.writeLong(parseTime);
      dest.writeInt(httpCode);
      dest.writeLong(dataLength);
    }

    public StatInfo() {

    }

    public StatInfo(Parcel in) {
      this.totalTime = in.readLong();
      this.prepareTime = in.readLong();
      this.reqTime = in.readLong();
      this.readInputStreamTime = in.readLong();
      this.parseTime = in.readLong();
      this.httpCode = in.readInt();
      this.dataLength = in.readLong();
    }

    public static final Creator<StatInfo> CREATOR = new Creator<StatInfo>() {
      @Override
      public StatInfo createFromParcel(Parcel source) {
        return new StatInfo(source);
      }

      @Override
      public StatInfo[] newArray(int size) {
        return new StatInfo[size];
      }
    };

    public long getDataLength() {
      return dataLength;
    }

    public int getHttpCode() {
      return httpCode;
    }

    public long getParseTime() {
      return parseTime;
    }

    public long getPrepareTime() {
      return prepareTime;
    }

    public long getReadInputStreamTime() {
      return readInputStreamTime;
    }

    public long getReqTime() {
      return reqTime;
    }

    public long getTotalTime() {
      return totalTime;
    }

    public void setDataLength(long dataLength) {
      this.dataLength = dataLength;
    }

    public void setHttpCode(int httpCode) {
      this.httpCode = httpCode;
    }

    public void setParseTime(long parseTime) {
      this.parseTime = parseTime;
    }

    public void setPrepareTime(long prepareTime) {
      this.prepareTime = prepareTime;
    }

    public void setReadInputStreamTime(long readInputStreamTime) {
      this.readInputStreamTime = readInputStreamTime;
    }

    public void setReqTime(long reqTime) {
      this.reqTime = reqTime;
    }

    public void setTotalTime(long totalTime) {
      this.totalTime = totalTime;
    }

    @Override
    public String toString() {
      return "StatInfo{"
          + "totalTime=" + totalTime
          + ", prepareTime=" + prepareTime
          + ", reqTime=" + reqTime
          + ", readInputStreamTime=" + readInputStreamTime
          + ", parseTime=" + parseTime
          + ", httpCode=" + httpCode
          + ", dataLength=" + dataLength
          + '}';
    }
  }
}
