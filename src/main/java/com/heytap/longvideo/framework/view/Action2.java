/*
 * Single no-argument callback with no result, run through invoke.
 */
package com.heytap.longvideo.framework.view;

public interface Action2 {
  void invoke() ;
}
