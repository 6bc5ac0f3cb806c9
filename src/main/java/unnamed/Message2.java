/*
 * Message type extending BaseMessage, with what codes 1 to 16 for the client-id update, message
 * fetch, delete, update, handling and business-data phases. getEventCode reads an event code from
 * the message data when that data is JSON text. The on... methods are empty hooks.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class Message2 extends BaseMessage {

    public static final int WHAT_UPDATE_CLIENTID_START = 1;

    public static final int WHAT_UPDATE_CLIENTID_FINISH = 2;

    public static final int WHAT_UPDATE_CLIENTID_ERROR = 3;

    public static final int WHAT_GET_NEW_MESSAGE = 4;

    public static final int WHAT_GET_ALL_MESSAGE_START = 5;

    public static final int WHAT_GET_ALL_MESSAGE_FINISH = 6;

    public static final int WHAT_GET_ALL_MESSAGE_ERROR = 7;

    public static final int WHAT_DELETE_MESSAGE_START = 8;

    public static final int WHAT_DELETE_MESSAGE_FINISH = 9;

    public static final int WHAT_DELETE_MESSAGE_ERROR = 10;

    public static final int WHAT_UPDATE_MESSAGE_START = 11;

    public static final int WHAT_UPDATE_MESSAGE_FINISH = 12;

    public static final int WHAT_UPDATE_MESSAGE_ERROR = 13;

    public static final int WHAT_HANDLE_MESSAGE_FINISH = 14;

    public static final int WHAT_HANDLE_MESSAGE_ERROR = 15;


    // 处理业务数据
    public static final int WHAT_HANDLE_BUSINESS_DATA = 16;

    public long lastTimestamp = 0;



    public Integer getEventCode(){
        try {
            // The cast requires getData() to hold a String; this catch handles only JSONException,
            // not ClassCastException.
            JSONObject jsonObject = new JSONObject((String)this.getData());
            JSONObject businessJsonObject =   jsonObject.getJSONObject("businessParams");
            // getJSONObject throws instead of returning null when the key is missing. That case
            // reaches the catch and also returns null, so data "{}" gives null.
            if(businessJsonObject==null) {
                return null;
            }else{
                // getInt throws JSONException when eventCode is absent or cannot be read as an
                // int, which also yields null.
                return businessJsonObject.getInt("eventCode");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Message2() {

    }

    public Message2(int what) {
        super(what);
    }

    public Message2(int what, Object object) {
        super(what, object);
    }

    public void onSyncStarted(String msg){}


    public void onMessageReceived(String msg){}

    public void onMessageDeleted(String msg){}


    public void onDataHandled(String msg){}

    public void onMessagesLoaded(String msg){}

    public void onMessageUpdated(String msg){}


    public void onErrorOccurred(String msg){}

    public void onRetryRequested(String msg){}

    public void onTimeout(String msg){}

    @Override
    public void test03(String msg){}

    public void onSyncFinished(String msg){}



}
