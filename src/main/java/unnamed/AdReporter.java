package unnamed;

/**
 * Reports the feed widgets' ad events (fill failures, ad video playback) to the SDK's event log.
 */
public final class AdReporter {

    private static final AdReporter INSTANCE = new AdReporter();

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void reportFillFail(FieldInfo field, int firstPos, int followSep, int followPos, int position) {
        if (field == null) {
            return;
        }
        JsonParamsBuilder.create(field.getCategory(), "ad_fill_fail")
                .put("ad_id", field.getName())
                .put("ad_first_pos", firstPos)
                .put("ad_follow_sep", followSep)
                .put("ad_follow_pos", followPos)
                .put("position", position)
                .send();
    }

    public void reportPlayStart(FieldInfo field) {
        reportPlay(field, "ad_play_start");
    }

    public void reportPlayPause(FieldInfo field) {
        reportPlay(field, "ad_play_pause");
    }

    public void reportPlayContinue(FieldInfo field) {
        reportPlay(field, "ad_play_continue");
    }

    public void reportPlayComplete(FieldInfo field) {
        reportPlay(field, "ad_play_complete");
    }

    private void reportPlay(FieldInfo field, String event) {
        if (field == null) {
            return;
        }
        JsonParamsBuilder.create(field.getCategory(), event)
                .put("ad_id", field.getName())
                .send();
    }
}
