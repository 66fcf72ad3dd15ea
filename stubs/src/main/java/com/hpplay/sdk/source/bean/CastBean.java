// Stands in for the Lelink (hpplay) cast SDK, served by no registry and not in the tree.
// The playback item that the SDK's player callbacks name; no member is read.
package com.hpplay.sdk.source.bean;

public class CastBean {
}
