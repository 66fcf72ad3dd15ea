/*
 * Stand-in for the LuckyCat task SDK's schema model (com.bytedance.ug.sdk.luckycat.api.model), which no registry serves.
 */
package com.bytedance.ug.sdk.luckycat.api.model;

public class SchemaModel {
}
