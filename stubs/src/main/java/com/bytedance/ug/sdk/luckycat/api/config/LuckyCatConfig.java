/*
 * Stand-in for the LuckyCat task SDK's start configuration (com.bytedance.ug.sdk.luckycat.api.config), which no registry serves.
 */
package com.bytedance.ug.sdk.luckycat.api.config;

public class LuckyCatConfig {
}
