/*
 * Groups string keys that name bridge actions: a top-level set, plus nested interfaces for audio,
 * shake and info-request actions and for a video-ad action. Each interface also carries a zero
 * constant and a batch of default methods that take a string and do nothing, so an implementer
 * overrides none of them unless it wants behaviour.
 */
package unnamed;

public interface BridgeEventListener {
    String OWNER_JUMP_PROTOCOL = "ownerJumpProtocol";
    String LOGIN_AND_DELAY_CLOSE = "loginAndDelayClose";
    long RESERVED_VALUE = 0L;

    /**
     * Every default body is empty, so a call with any argument, null included, has no effect.
     */
    default void ignoreValue(String data) {
    }
    default void ignoreText(String data) {
    }
    default void ignoreInput(String data) {
    }
    default void ignoreData(String data) {
    }
    default void ignoreMessage(String data) {
    }
    default void ignoreArgument(String data) {
    }
    default void ignoreString(String data) {
    }
    /**
     * The nested interfaces declare test03(String) too. A class implementing this interface and a
     * nested one inherits two defaults with that signature, so it must override test03 to compile.
     */
    default void test03(String data) {
    }
    default void ignoreParam(String data) {
    }
    default void ignoreContent(String data) {
    }
    default void ignorePayload(String data) {
    }

    /**
     * Nested interfaces are implicitly static, so implementing the outer interface neither
     * implements them nor inherits their keys.
     */
    interface WechatBridgeListener {
        String PREPARE_AUDIO_WITH_URL = "prepareAudioWithUrl";
        String PLAY_AUDIO_WITH_URL = "playAudioWithUrl";
        String ENABLE_SHAKE_LISTENER = "enableShakeListener";
        String MODIFY_SHAKE_SENSITIVITY = "modifyShakeSensitivity";
        String REQUEST_WECHAT_INFO = "requestWechatInfo";
        String APP_ON_REQUEST_WECHAT_INFO = "AppOnRequestWechatInfo";
        long RESERVED_VALUE = 0L;

        default void skipValue(String data) {
        }
        default void skipText(String data) {
        }
        default void skipInput(String data) {
        }
        default void skipData(String data) {
        }
        default void skipMessage(String data) {
        }
        default void skipArgument(String data) {
        }
        default void skipString(String data) {
        }
        default void skipParam(String data) {
        }
        default void skipContent(String data) {
        }
        default void test03(String data) {
        }
        default void skipPayload(String data) {
        }
    }

    interface VideoAdBridgeListener {
        String PLAY_VIDEO_AND_GET_ECPM = "playVideoAndGetEcpm";
        long RESERVED_VALUE = 0L;

        default void dropValue(String data) {
        }
        default void dropText(String data) {
        }
        default void dropInput(String data) {
        }
        default void dropData(String data) {
        }
        default void dropMessage(String data) {
        }
        default void dropArgument(String data) {
        }
        default void test03(String data) {
        }
        default void dropString(String data) {
        }
        default void dropParam(String data) {
        }
        default void dropContent(String data) {
        }
        default void dropPayload(String data) {
        }
    }
}
