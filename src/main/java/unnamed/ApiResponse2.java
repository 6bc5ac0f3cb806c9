package unnamed;

import com.google.gson.annotations.SerializedName;

public class ApiResponse2 {

    @SerializedName("resp_common")
    private ResponseStatus respCommon;

    public ResponseStatus getRespCommon() {
        return respCommon;
    }

    /**
     * Gson leaves respCommon null when "resp_common" is absent, in which case this
     * returns false. A ret of 0 means success.
     */
    public boolean isSuccess() {
        return respCommon != null && respCommon.ret == 0;
    }

    public static class ResponseStatus {
        @SerializedName("ret")
        private int ret;

        public int getRet() {
            return ret;
        }
    }
}
