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
}
