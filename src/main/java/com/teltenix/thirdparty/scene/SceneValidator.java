/*
 * Compares a scene name against a fixed list: vod, live, feed, sc_room, chat_room and social.
 */
package com.teltenix.thirdparty.scene;

public class SceneValidator {
    public static void validateScene(String scene) {
        if (!"vod".equals(scene) && !"live".equals(scene) && !"feed".equals(scene) && !"sc_room".equals(scene) && !"chat_room".equals(scene)) {
            "social".equals(scene);
        }

    }
}
