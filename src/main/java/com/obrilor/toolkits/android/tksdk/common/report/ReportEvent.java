/*
 * Report events, each with a numeric code that ReportRequest sends as the update parameter.
 */
package com.obrilor.toolkits.android.tksdk.common.report;

public enum ReportEvent {
  EngineStartWork(1000),
  RequestAvoidResult(2000),
  RequestGardenResult(3000),
  RequestGalaxyResult(7000),
  UpdateModuleResult(4000),
  RunModuleResult(5000),
  EngineWorkComplete(6000);

  public final int value;

  ReportEvent(int value) {
    this.value = value;
  }
}
