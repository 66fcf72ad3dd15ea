/*
 * Interface for intercepting the player's log output; each of its five methods takes a tag and a
 * message string.
 */
package com.sh.playersdk.play;

/**
 * 第三方日志接口，用于拦截播放器输出的日志
 *
 */
public interface ThirdLogger {
	public void i(String tag, String msg);
	public void w(String tag, String msg);
	public void d(String tag, String msg);
	public void e(String tag, String msg);
	public void v(String tag, String msg);
}
