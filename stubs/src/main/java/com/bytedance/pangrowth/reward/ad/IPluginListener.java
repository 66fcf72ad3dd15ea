// Stands in for com.bytedance.pangrowth.reward.ad.IPluginListener of the Pangrowth reward SDK (not in
// the first commit, served by no registry): told about the ad SDK's plugin; its callers call no member.
package com.bytedance.pangrowth.reward.ad;

public interface IPluginListener {
}
