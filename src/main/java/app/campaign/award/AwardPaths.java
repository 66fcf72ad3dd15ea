/*
 * Two constant path strings for the campaign award task and deal routes.
 */
package app.campaign.award;

public class AwardPaths {
    public static final String taskPath = "/campaign/Award/task";

    public static final String dealPath = "/campaign/award/deal";
}
