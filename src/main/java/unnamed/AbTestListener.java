/*
 * Groups A/B experiment definitions as constants and no-op callbacks. Each nested interface holds
 * one experiment's integer code, a bucketId of 0 and the group label strings, plus the same String
 * callbacks with empty default bodies, so an implementer overrides only what it needs. The nested
 * interfaces do not extend AbTestListener or each other, so implementing one brings in none of the
 * others' constants or callbacks. Every field here is implicitly public static final.
 */
package unnamed;

public interface AbTestListener {
    /**
     * Each nested interface redeclares bucketId, so a name like ShakeAbTest.bucketId reads the
     * nested constant, not this one; all of them are 0.
     */
    long bucketId = 0;

    interface ShakeAbTest {
        /**
         * 摇一摇实验
         */
        public static final int SHAKE_TEST_CODE = 71;
        /**
         * In a class that implements both AbTestListener and ShakeAbTest, the simple name bucketId
         * is ambiguous and needs a qualified name.
         */
        public static final long bucketId = 0;

        /**
         * Only the B label is declared for this experiment, so group values can be compared
         * against USER_B alone.
         */
        public static final String USER_B = "B";

        default void onEventTag(String value) {}

        default void onEventLabel(String value) {}

        default void onEventMessage(String value) {}

        default void onEventText(String value) {}

        default void onEventValue(String value) {}

        default void onEventName(String value) {}

        /**
         * test03 has the same String signature and empty default body as the event callbacks, so
         * overriding it is optional like the rest.
         */
        default void test03(String value) {}

        default void onEventKey(String value) {}

        default void onEventNote(String value) {}

        default void onEventInput(String value) {}

        default void onEventData(String value) {}
    }

    interface OutsideActivityBackgroundAbTest {
        public static final int OUTSIDE_ACTIVITY_BACKGROUND_TEST_CODE = 68;
        public static final long bucketId = 0;

        public static final String USER_B = "B";

        default void onEventTag(String value) {}

        default void onEventLabel(String value) {}

        default void onEventMessage(String value) {}

        default void onEventText(String value) {}

        default void onEventValue(String value) {}

        default void onEventName(String value) {}

        default void onEventKey(String value) {}

        default void onEventNote(String value) {}

        default void test03(String value) {}

        default void onEventInput(String value) {}

        default void onEventData(String value) {}
    }

    interface OutsidePushStyleAbTest {
        public static final int OUTSIDE_PUSH_STYLE_TEST_CODE = 58;
        public static final long bucketId = 0;

        public static final String USER_A = "A";
        public static final String USER_B = "B";
        /**
         * Three group labels, A to C, for this experiment's variants.
         */
        public static final String USER_C = "C";

        default void onEventTag(String value) {}

        default void onEventLabel(String value) {}

        default void onEventMessage(String value) {}

        default void onEventText(String value) {}

        default void onEventValue(String value) {}

        default void onEventName(String value) {}

        default void onEventKey(String value) {}

        default void test03(String value) {}

        default void onEventNote(String value) {}

        default void onEventInput(String value) {}

        default void onEventData(String value) {}
    }

    interface OutsidePushAbTest {
        public static final int OUTSIDE_PUSH_TEST_CODE = 57;
        public static final long bucketId = 0;

        public static final String USER_A = "A";
        public static final String USER_B = "B";

        default void onEventTag(String value) {}

        default void onEventLabel(String value) {}

        default void onEventMessage(String value) {}

        default void onEventText(String value) {}

        default void onEventValue(String value) {}

        default void onEventName(String value) {}

        default void onEventKey(String value) {}

        default void onEventNote(String value) {}

        default void onEventInput(String value) {}

        default void onEventData(String value) {}

        default void test03(String value) {}
    }

    interface OutsideWidgetAbTest {
        /**
         * The code comes from AppConfig rather than a literal here, so changing that value changes
         * which experiment this interface refers to.
         */
        public static final int OUTSIDE_WIDGET_TEST_CODE = AppConfig.WIDGET_AB_CODE;
        public static final long bucketId = 0;

        public static final String USER_A = "A";
        public static final String USER_B = "B";
        public static final String USER_C = "C";
        /**
         * Four labels, A to D, the most groups of any experiment in this interface.
         */
        public static final String USER_D = "D";

        default void onEventTag(String value) {}

        default void onEventLabel(String value) {}

        default void onEventMessage(String value) {}

        default void onEventText(String value) {}

        default void onEventValue(String value) {}

        default void onEventName(String value) {}

        default void onEventKey(String value) {}

        default void test03(String value) {}

        default void onEventNote(String value) {}

        default void onEventInput(String value) {}

        default void onEventData(String value) {}
    }

    /**
     * 是否使用回拉
     */
    interface ApplyPullbackAbTest {
        public static final int APPLY_PULLBACK_AB_TEST_CODE = 9;
        public static final long bucketId = 0;

        /**
         * Unlike the single-letter labels elsewhere, these are full Chinese phrases meaning no
         * pullback and with pullback, so any match must use exactly these strings.
         */
        public static final String USER_A = "无回拉";
        public static final String USER_B = "有回拉";

        default void onEventTag(String value) {}

        default void onEventLabel(String value) {}

        default void onEventMessage(String value) {}

        default void onEventText(String value) {}

        default void onEventValue(String value) {}

        default void onEventName(String value) {}

        default void onEventKey(String value) {}

        default void onEventNote(String value) {}

        default void onEventInput(String value) {}

        default void test03(String value) {}

        default void onEventData(String value) {}
    }

    /**
     * The outer interface repeats the callback set with empty bodies, so a class can implement
     * AbTestListener and override just one callback.
     */
    default void onEventTag(String value) {}

    default void onEventLabel(String value) {}

    default void onEventMessage(String value) {}

    default void onEventText(String value) {}

    default void onEventValue(String value) {}

    default void onEventName(String value) {}

    default void onEventKey(String value) {}

    default void onEventNote(String value) {}

    default void onEventInput(String value) {}

    default void onEventData(String value) {}

    /**
     * The parameter name differs from the other callbacks, but overrides match on the String type
     * only, so implementations may name it freely.
     */
    default void test03(String isControl) {}
}
